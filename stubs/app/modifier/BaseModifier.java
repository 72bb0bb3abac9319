// Stand-in for Compose UI's Modifier companion under an invented name (INSTANCE = Modifier).
package app.modifier;

import androidx.compose.ui.Modifier;

public final class BaseModifier {
    public static final Modifier INSTANCE = null;

    private BaseModifier() {
    }
}
