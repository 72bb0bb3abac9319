// Stand-in for material3's Scaffold measure-policy lambda (see app.ui.IndicatorDrawer).
package app.ui;

public final class SectionLayout implements kb.e_2 {
    public SectionLayout(t.j1_2 insets, kb.e_2 leading, kb.e_2 first, kb.e_2 second, int index, kb.e_2 third,
            IndicatorHolder holder, kb.e_2 trailing) {
    }

    @Override
    public Object invoke(Object scope, Object constraints) {
        throw new UnsupportedOperationException();
    }
}
