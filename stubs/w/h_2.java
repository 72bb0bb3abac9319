// Stand-in for foundation's LazyGridScope under its R8 name (p = item).
package w;

public class h_2 {
    public static void p(h_2 scope, Object content) {
        throw new UnsupportedOperationException();
    }
}
