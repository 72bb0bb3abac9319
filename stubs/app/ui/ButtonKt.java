// Stand-in for material3's TextButton (ActionButton) and Button (IconActionButton) under invented names, with the copies' composer type.
package app.ui;

public final class ButtonKt {
    private ButtonKt() {
    }

    /**
     * Throws instead of drawing a button, as TextButton and Button do.
     */
    public static void ActionButton(kotlin.jvm.functions.Function0<?> onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object content, app.attendance2.Composer composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }

    public static void IconActionButton(kotlin.jvm.functions.Function0<?> onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object content, app.attendance2.Composer composer, int changed,
            int defaults) {
        throw new UnsupportedOperationException();
    }
}
