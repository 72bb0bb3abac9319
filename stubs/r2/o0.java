// Stand-in for Compose UI text's TextStyle under its R8 name (d = merge, b = color, e = copy with defaults).
package r2;

public class o0 {
    public o0 d(o0 other) {
        throw new UnsupportedOperationException();
    }

    public long b() {
        throw new UnsupportedOperationException();
    }

    public static o0 e(o0 style, long color, long fontSize, Object fontWeight, long letterSpacing, int textAlign,
            long lineHeight, int defaults) {
        throw new UnsupportedOperationException();
    }
}
