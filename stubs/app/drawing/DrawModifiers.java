// Stand-in for Compose UI's draw modifiers under an invented name (drawWith = a draw-behind modifier from a lambda).
package app.drawing;

import androidx.compose.ui.Modifier;

public final class DrawModifiers {
    private DrawModifiers() {
    }

    public static Modifier drawWith(Modifier modifier, kotlin.jvm.functions.Function1<?, ?> onDraw) {
        throw new UnsupportedOperationException();
    }
}
