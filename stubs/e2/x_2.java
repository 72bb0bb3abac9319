// Stand-in for Compose UI's SubcomposeLayout helpers under an R8 name (b = SubcomposeLayout).
package e2;

public final class x_2 {
    private x_2() {
    }

    public static void b(h1.r_2 modifier, kb.e_2 measurePolicy, t0.p_2 composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }
}
