// Stand-in for the restart lambda of material3's Scaffold (see app.ui.IndicatorDrawer).
package app.ui;

public final class IndicatorRestart implements kb.e_2 {
    public IndicatorRestart(h1.r_2 modifier, b1.k_2 leading, kb.e_2 first, kb.e_2 second, kb.e_2 third, int count,
            long containerColor, long contentColor, t.j1_2 insets, b1.k_2 trailing, int changed, int defaults) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new UnsupportedOperationException();
    }
}
