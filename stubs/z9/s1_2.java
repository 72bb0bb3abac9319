// Stand-in for a merged deferred-action lambda under its R8 name (constructors: item and state; view model, item and kind).
package z9;

public class s1_2 implements kb.a_2 {
    public s1_2(p9.c_2 item, t0.u0_2 state) {
    }

    public s1_2(m_2 model, p9.c_2 item, int kind) {
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException();
    }
}
