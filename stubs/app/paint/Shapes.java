// Stand-in for a default shape under an invented name (not identified).
package app.paint;

public final class Shapes {
    public static final Object DEFAULT = null;

    private Shapes() {
    }
}
