// Stand-in for material3's Scaffold measure-policy lambda (see app.ui.Scaffolds).
package app.ui;

public final class ScaffoldMeasurePolicy implements kb.e_2 {
    /**
     * Discards all arguments Scaffold's policy measures with.
     */
    public ScaffoldMeasurePolicy(t.j1_2 insets, kb.e_2 topBar, kb.e_2 snackbarHost, kb.e_2 fab, int fabPosition,
            kb.e_2 bottomBar, ContentPaddingHolder contentPadding, kb.e_2 content) {
    }

    @Override
    public Object invoke(Object scope, Object constraints) {
        throw new UnsupportedOperationException();
    }
}
