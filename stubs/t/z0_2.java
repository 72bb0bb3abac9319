// Stand-in for foundation layout's row measure policy helper under an R8 name (a = rowMeasurePolicy).
package t;

public final class z0_2 {
    private z0_2() {
    }

    public static a1_2 a(Object horizontalArrangement, Object verticalAlignment, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
