// Stand-in for tab default sizes under an invented name (not identified).
package app.tabs;

public final class TabDefaults {
    public static final float INSET = 0f;
    public static final float HEIGHT = 0f;

    private TabDefaults() {
    }
}
