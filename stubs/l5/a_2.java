// Stand-in for androidx.tracing's Trace helpers under an R8 name (a = isEnabled).
package l5;

public final class a_2 {
    private a_2() {
    }

    public static boolean a() {
        return false;
    }
}
