// Stand-in for an R8-merged foundation lambda class (constructor: captured value, kind).
package v;

public class o_2 implements kb.c_2 {
    public o_2(Object captured, int kind) {
    }

    @Override
    public Object invoke(Object value) {
        throw new UnsupportedOperationException();
    }
}
