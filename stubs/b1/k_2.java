// Stand-in for Compose runtime's ComposableLambdaImpl under its R8 name.
package b1;

public class k_2 implements kb.e_2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        throw new UnsupportedOperationException();
    }
}
