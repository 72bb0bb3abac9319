// Stand-in for foundation's background modifier functions under an R8 name (d = Modifier.background(color, shape); j = rememberScrollState, m = verticalScroll, a = Canvas).
package n;

public final class l_2 {
    private l_2() {
    }

    public static h1.r_2 d(h1.r_2 modifier, long color, Object shape) {
        throw new UnsupportedOperationException();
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
