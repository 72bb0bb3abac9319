// Stand-in for foundation layout's Arrangement under its R8 name (c = Arrangement.Top, a = Arrangement.Start).
package t;

public final class h_2 {
    public static final Object c = null;
    public static final Object a = null;

    private h_2() {
    }
}
