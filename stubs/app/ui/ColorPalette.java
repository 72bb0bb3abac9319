// Stand-in for material3's ColorScheme, as app.ui.IndicatorDrawer reads it (baseColor = background).
package app.ui;

public final class ColorPalette {
    public long baseColor;
}
