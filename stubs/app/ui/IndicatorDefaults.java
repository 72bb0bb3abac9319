// Stand-in for material3's Scaffold default slot contents (see app.ui.IndicatorDrawer).
package app.ui;

public final class IndicatorDefaults {
    public static final kb.e_2 defaultPrimary = null;
    public static final kb.e_2 defaultSecondary = null;
    public static final kb.e_2 defaultExtra = null;

    private IndicatorDefaults() {
    }
}
