// Stand-in for a material3 switch-like composable (see app.ui.SwitchAction).
package app.ui;

public final class SwitchLayout {
    private SwitchLayout() {
    }

    public static void render(boolean checked, kb.c_2 onCheckedChange, h1.r_2 modifier, boolean enabled,
            SwitchStyle colors, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
