// Stand-in for material3's Switch under an invented name.
package app.ui;

public final class Toggles {
    private Toggles() {
    }

    public static void toggle(boolean checked, kb.c_2 onCheckedChange, h1.r_2 modifier, boolean enabled, Object colors, t0.p_2 composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }
}
