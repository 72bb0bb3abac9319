// Stand-in for foundation layout's size modifiers under an R8 name (j = size, c = fillMaxWidth, d = height).
package t;

public final class d1_2 {
    private d1_2() {
    }

    public static h1.r_2 j(h1.r_2 modifier, float size) {
        throw new UnsupportedOperationException();
    }

    public static h1.r_2 c(h1.r_2 modifier, float fraction) {
        throw new UnsupportedOperationException();
    }

    public static h1.r_2 d(h1.r_2 modifier, int height) {
        throw new UnsupportedOperationException();
    }
}
