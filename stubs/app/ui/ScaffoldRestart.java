// Stand-in for the restart lambda of material3's Scaffold (see app.ui.Scaffolds).
package app.ui;

public final class ScaffoldRestart implements kb.e_2 {
    public ScaffoldRestart(h1.r_2 modifier, b1.k_2 topBar, kb.e_2 bottomBar, kb.e_2 snackbarHost, kb.e_2 fab, int fabPosition,
            long containerColor, long contentColor, t.j1_2 insets, b1.k_2 content, int changed, int defaults) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new UnsupportedOperationException();
    }
}
