// Stand-in for material3's LinearProgressIndicator under an R8 name (b = with progress, c = indeterminate).
package app.ui;

public final class e5_2 {
    private e5_2() {
    }

    public static void b(kotlin.jvm.functions.Function0<Float> progress, h1.r_2 modifier, long color, long trackColor, int strokeCap, float gapSize, Object drawStopIndicator, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }

    public static void c(h1.r_2 modifier, long color, long trackColor, int strokeCap, float gapSize, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
