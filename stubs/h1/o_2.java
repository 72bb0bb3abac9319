// Stand-in for Compose UI's Modifier companion under its R8 name (a = Modifier).
package h1;

public final class o_2 {
    public static final r_2 a = null;

    private o_2() {
    }
}
