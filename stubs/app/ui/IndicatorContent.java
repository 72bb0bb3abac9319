// Stand-in for the content lambda of material3's Scaffold surface (see app.ui.IndicatorDrawer).
package app.ui;

public final class IndicatorContent implements kb.e_2 {
    public IndicatorContent(int count, b1.k_2 leading, b1.k_2 trailing, kb.e_2 second, kb.e_2 third, r0.q insets,
            kb.e_2 first) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new UnsupportedOperationException();
    }
}
