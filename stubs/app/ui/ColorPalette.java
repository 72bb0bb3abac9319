// Stand-in for material3's ColorScheme, as app.ui.Scaffolds reads it.
package app.ui;

public final class ColorPalette {
    public long background;
}
