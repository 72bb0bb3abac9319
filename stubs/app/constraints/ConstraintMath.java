// Stand-in for Compose UI's Constraints.offset under an invented name (inset = offset(horizontal, vertical) of packed constraints; inferred).
package app.constraints;

public final class ConstraintMath {
    private ConstraintMath() {
    }

    public static long inset(int horizontal, int vertical, long constraints) {
        throw new UnsupportedOperationException();
    }
}
