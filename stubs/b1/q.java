// Stand-in for Compose runtime's ComposableLambdas helpers (c = rememberComposableLambda).
package b1;

public final class q {
    private q() {
    }

    public static k_2 c(int key, Object block, t0.p_2 composer) {
        throw new UnsupportedOperationException();
    }
}
