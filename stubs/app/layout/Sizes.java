// Stand-in for foundation layout's size modifiers under an invented name (height, fillWidth = fillMaxWidth).
package app.layout;

import androidx.compose.ui.Modifier;

public final class Sizes {
    private Sizes() {
    }

    public static Modifier height(Modifier modifier, float height) {
        throw new UnsupportedOperationException();
    }

    public static Modifier fillWidth(Modifier modifier, float fraction) {
        throw new UnsupportedOperationException();
    }
}
