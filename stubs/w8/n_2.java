// Stand-in for a merged switch handler lambda under its R8 name (constructor: view model, item, state, kind).
package w8;

public class n_2 implements kb.c_2 {
    public n_2(z9.m_2 model, p9.c_2 item, t0.u0_2 state, int kind) {
    }

    @Override
    public Object invoke(Object value) {
        throw new UnsupportedOperationException();
    }
}
