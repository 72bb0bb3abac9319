// Stand-in for Compose UI's Alignment under its R8 name (s = Alignment.Start, p = Alignment.Top).
package h1;

public final class c_2 {
    public static final Object s = null;
    public static final Object p = null;

    private c_2() {
    }
}
