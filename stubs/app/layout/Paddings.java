// Stand-in for foundation layout's padding modifiers under an invented name (pad = padding(horizontal, vertical) with a default mask; inferred).
package app.layout;

import androidx.compose.ui.Modifier;

public final class Paddings {
    private Paddings() {
    }

    public static Modifier pad(Modifier modifier, float horizontal, float vertical, int defaults) {
        throw new UnsupportedOperationException();
    }
}
