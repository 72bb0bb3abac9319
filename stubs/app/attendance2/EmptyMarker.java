// Stand-in for Compose runtime's Composer.Empty under an invented name (the same value as t0.l_2.a).
package app.attendance2;

public final class EmptyMarker {
    public static final Object EMPTY = t0.l_2.a;

    private EmptyMarker() {
    }
}
