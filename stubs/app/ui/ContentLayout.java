// Stand-in for material3's ListItem composable (see app.ui.ContentRenderer).
package app.ui;

import androidx.compose.material3.ListItemColors;

public final class ContentLayout {
    private ContentLayout() {
    }

    /**
     * Both throw here; material3's ListItem composes its slots instead.
     */
    public static void render(b1.k_2 headline, h1.r_2 modifier, kb.e_2 leading, kb.e_2 trailing, ListItemColors colors,
            float tonalElevation, float shadowElevation, t0.p_2 composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }

    // renderSlots = the ListItem layout of its slots.
    public static void renderSlots(kb.e_2 headline, kb.e_2 overline, b1.k_2 supporting, kb.e_2 leading, kb.e_2 trailing,
            t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
