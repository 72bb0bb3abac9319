// Stand-in for foundation layout's Arrangement under an R8 name (g = spacedBy, c = Top, a = Start).
package t;

public final class h_2 {
    private h_2() {
    }

    public static Object g(int space) {
        throw new UnsupportedOperationException();
    }

    public static final Object c = null;
    public static final Object a = null;
}
