// Stand-in for material3's DropdownMenu content composable (see app.ui.ThemedContainer).
package app.ui;

public final class ThemedLayout {
    private ThemedLayout() {
    }

    /**
     * Throws; material3's DropdownMenu content draws the menu.
     */
    public static void render(h1.r_2 modifier, l.k0_2 expandedState, t0.u0_2 transformOriginState, n.e1_2 scrollState,
            o1.h0_2 shape, long containerColor, float tonalElevation, float shadowElevation, b1.k_2 content,
            t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
