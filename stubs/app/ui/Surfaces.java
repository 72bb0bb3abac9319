// Stand-in for material3's Surface composable (see app.ui.Scaffolds).
package app.ui;

public final class Surfaces {
    private Surfaces() {
    }

    /**
     * Throws; material3's Surface draws its content.
     */
    public static void draw(h1.r_2 modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, b1.k_2 content, t0.p_2 composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }
}
