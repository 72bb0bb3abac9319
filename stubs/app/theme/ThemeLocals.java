// Stand-in for a theme composition local under an invented name (not identified).
package app.theme;

public final class ThemeLocals {
    public static final Object LOCAL = null;

    private ThemeLocals() {
    }
}
