// Stand-in for Compose runtime's ComposableLambdaImpl under its R8 name (constructor in R8 order: block, tracked, key).
package b1;

public class k_2 implements kb.e_2 {
    public k_2() {
    }

    public k_2(Object block, boolean tracked, int key) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new UnsupportedOperationException();
    }

    // a = invoke with one argument.
    public Object a(Object p1, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
