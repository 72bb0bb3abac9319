// Stand-in for material3's buttons under an R8 name (b = Button, m = TextButton).
package app.ui;

public final class g5_2 {
    private g5_2() {
    }

    /**
     * Both throw, where material3's Button and TextButton draw a button.
     */
    public static void b(kotlin.jvm.functions.Function0<?> onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object content, t0.p_2 composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }

    public static void m(kotlin.jvm.functions.Function0<kotlin.Unit> onClick, h1.r_2 modifier, boolean enabled, Object shape, Object colors, Object border, Object content, t0.p_2 composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }
}
