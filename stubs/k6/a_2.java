// Stand-in for an R8-merged static holder (D/E = scope-map remove helpers, K = boundsInWindow).
package k6;

public final class a_2 {
    private a_2() {
    }

    public static void D(Object map, Object key, Object scope) {
        throw new UnsupportedOperationException();
    }

    public static void E(Object map, Object key) {
        throw new UnsupportedOperationException();
    }

    public static Object K(Object coordinates) {
        throw new UnsupportedOperationException();
    }

    // m = Logger.doLog(level, tag, format, args).
    public static void m(int level, String tag, String format, Object... args) {
        throw new UnsupportedOperationException();
    }

    // t = an icon, as ScreenTextContent draws it.
    public static t1.f_2 t() {
        throw new UnsupportedOperationException();
    }
}
