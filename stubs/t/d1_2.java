// Stand-in for foundation layout's size modifiers under an R8 name (j = size).
package t;

public final class d1_2 {
    private d1_2() {
    }

    public static h1.r_2 j(h1.r_2 modifier, float size) {
        throw new UnsupportedOperationException();
    }
}
