// Stand-in for the restart lambda of material3's Scaffold layout (see app.ui.Scaffolds.scaffoldLayout).
package b1;

public final class i_2 implements kb.e_2 {
    public i_2(int fabPosition, k_2 topBar, k_2 content, kb.e_2 snackbarHost, kb.e_2 fab, t.j1_2 insets, kb.e_2 bottomBar,
            int changed) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new UnsupportedOperationException();
    }
}
