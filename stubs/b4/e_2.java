// Stand-in for DataStore's Preferences.Key under its R8 name (a = name).
package b4;

public final class e_2 {
    public final String a;

    public e_2(String a) {
        this.a = a;
    }
}
