// Stand-in for foundation's scroll and drawing helpers under an R8 name (j = rememberScrollState, m = verticalScroll, a = Canvas).
package n;

public final class l_2 {
    private l_2() {
    }

    public static Object j(t0.p_2 composer) {
        throw new UnsupportedOperationException();
    }

    public static h1.r_2 m(h1.r_2 modifier, Object state) {
        throw new UnsupportedOperationException();
    }

    public static void a(h1.r_2 modifier, Object onDraw, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
