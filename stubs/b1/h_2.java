// Stand-in for the restart lambda of material3's ProvideTextStyle.
package b1;

public final class h_2 implements kb.e_2 {
    public h_2(Object value, Object content, int changed) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new UnsupportedOperationException();
    }
}
