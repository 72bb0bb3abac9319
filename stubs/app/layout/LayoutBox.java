// Stand-in for foundation layout's Box under an invented name (render = Box(modifier)).
package app.layout;

import androidx.compose.ui.Modifier;

public final class LayoutBox {
    private LayoutBox() {
    }

    public static void render(Modifier modifier, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
