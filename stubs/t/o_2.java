// Stand-in for foundation layout's WindowInsetsHolder under its R8 name (f = current, g/b = two of its insets).
package t;

public class o_2 {
    public a_2 g;
    public a_2 b;

    public static o_2 f(t0.p_2 composer) {
        throw new UnsupportedOperationException();
    }
}
