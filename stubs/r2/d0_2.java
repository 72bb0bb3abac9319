// Stand-in for Compose UI text's style helpers under an R8 name (h = resolveDefaults).
package r2;

public final class d0_2 {
    private d0_2() {
    }

    public static Object h(o0 style, Object layoutDirection) {
        throw new UnsupportedOperationException();
    }

    // b = TextRange(start, end), packed.
    public static long b(int start, int end) {
        throw new UnsupportedOperationException();
    }
}
