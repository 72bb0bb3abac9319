// Stand-in for material3's Scaffold default slot contents (see app.ui.Scaffolds).
package app.ui;

public final class ScaffoldSlotDefaults {
    public static final kb.e_2 bottomBar = null;
    public static final kb.e_2 snackbarHost = null;
    public static final kb.e_2 fab = null;

    private ScaffoldSlotDefaults() {
    }
}
