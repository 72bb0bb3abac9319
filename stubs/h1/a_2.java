// Stand-in for Compose UI's modifier materializer under an R8 name (c = materializeModifier).
package h1;

public final class a_2 {
    private a_2() {
    }

    public static r_2 c(r_2 modifier, t0.p_2 composer) {
        throw new UnsupportedOperationException();
    }
}
