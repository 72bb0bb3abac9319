// Stand-in for spacing constants under an invented name (not identified).
package app.spacing;

public final class Spacings {
    public static final float HORIZONTAL = 0f;
    public static final float VERTICAL = 0f;

    private Spacings() {
    }
}
