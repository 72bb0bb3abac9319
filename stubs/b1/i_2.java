// Stand-in for the restart lambda of material3's Scaffold layout (see app.ui.IndicatorDrawer.drawSection).
package b1;

public final class i_2 implements kb.e_2 {
    public i_2(int index, k_2 leading, k_2 trailing, kb.e_2 first, kb.e_2 second, t.j1_2 insets, kb.e_2 third,
            int changed) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new UnsupportedOperationException();
    }
}
