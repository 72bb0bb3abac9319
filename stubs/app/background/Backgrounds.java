// Stand-in for foundation's background(color, shape) modifier under an invented name.
package app.background;

import androidx.compose.ui.Modifier;

public final class Backgrounds {
    private Backgrounds() {
    }

    public static Modifier background(Modifier modifier, long color, Object shape) {
        throw new UnsupportedOperationException();
    }
}
