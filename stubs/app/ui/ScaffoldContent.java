// Stand-in for the content lambda of material3's Scaffold surface (see app.ui.Scaffolds).
package app.ui;

public final class ScaffoldContent implements kb.e_2 {
    public ScaffoldContent(int fabPosition, b1.k_2 topBar, b1.k_2 content, kb.e_2 snackbarHost, kb.e_2 fab, r0.q insets,
            kb.e_2 bottomBar) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new UnsupportedOperationException();
    }
}
