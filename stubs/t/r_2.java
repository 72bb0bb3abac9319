// Stand-in for foundation layout's column measure policy helper under an R8 name (a = columnMeasurePolicy).
package t;

public final class r_2 {
    private r_2() {
    }

    public static Object a(Object verticalArrangement, Object horizontalAlignment, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
