// Stand-in for foundation's context-menu item helper under its R8 name (a = the instance, g = the item composable).
package o;

public final class b_2 {
    public static final b_2 a = null;

    private b_2() {
    }

    public void g(String label, boolean enabled, c_2 scope, kotlin.jvm.functions.Function3<?, ?, ?, ?> leadingIcon,
            kotlin.jvm.functions.Function0<?> onClick, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
