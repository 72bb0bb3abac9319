// Stand-in for foundation layout helpers under an R8 name (k = a modifier built from a lambda).
package t;

public final class b_2 {
    private b_2() {
    }

    public static h1.r_2 k(h1.r_2 modifier, kb.c_2 block) {
        throw new UnsupportedOperationException();
    }

    public static h1.r_2 l(h1.r_2 modifier, t0_2 padding) {
        throw new UnsupportedOperationException();
    }

    public static h1.r_2 m(h1.r_2 modifier, int all) {
        throw new UnsupportedOperationException();
    }

    // e = Spacer.
    public static void e(h1.r_2 modifier, t0.p_2 composer) {
        throw new UnsupportedOperationException();
    }
}
