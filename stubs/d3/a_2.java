// Stand-in for Compose UI unit's Constraints helpers under an R8 name (a = copy with defaults, g = maxHeight).
package d3;

public final class a_2 {
    private a_2() {
    }

    // The boxed Constraints value.
    public a_2(long value) {
    }

    public static long a(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int defaults) {
        throw new UnsupportedOperationException();
    }

    public static int g(long constraints) {
        throw new UnsupportedOperationException();
    }

    // a = the packed value of a boxed Constraints; h = maxWidth.
    public long a;

    public static int h(long constraints) {
        throw new UnsupportedOperationException();
    }
}
