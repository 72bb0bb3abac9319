// Stand-in for material3's IconButton under an invented name.
package app.ui;

public final class ActionButtons {
    private ActionButtons() {
    }

    public static void button(kb.a_2 onClick, h1.r_2 modifier, boolean enabled, Object colors, Object interactionSource, Object content, t0.p_2 composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }
}
