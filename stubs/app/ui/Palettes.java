// Stand-in for material3's LocalColorScheme and contentColorFor (see app.ui.Scaffolds).
package app.ui;

public final class Palettes {
    public static final t0.a0_2 localPalette = new t0.a0_2(null);

    private Palettes() {
    }

    public static long matchingColor(long color, t0.p_2 composer) {
        throw new UnsupportedOperationException();
    }
}
