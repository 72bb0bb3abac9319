// Stand-in for Compose UI text's TextRange under its R8 name (b = TextRange.Zero packed, c = collapsed).
package r2;

public final class n0 {
    public static final long b = 0L;

    public n0() {
    }

    public static boolean c(long range) {
        return (int) (range >> 32) == (int) range;
    }

    // b = TextRange equality of two packed ranges.
    public static boolean b(long range, long other) {
        throw new UnsupportedOperationException();
    }

    // a = TextRange equality.
    public static boolean a(n0 range, long other) {
        throw new UnsupportedOperationException();
    }

    // a = the packed range of a boxed TextRange; b(x, y) = equality of two packed ranges.
    public long a;

    public n0(long a) {
        this.a = a;
    }
}
