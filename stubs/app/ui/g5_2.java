// Stand-in for material3's Button under its R8 name (b = the composable).
package app.ui;

public final class g5_2 {
    private g5_2() {
    }

    public static void b(kotlin.jvm.functions.Function0<?> onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object content, t0.p_2 composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }
}
