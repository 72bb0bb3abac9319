/*
 * Captures every argument of one LabelledField call so the field can be drawn again later with the
 * same label, value, modifier, enabled flag and change callback. The generic invoke casts its two
 * arguments to a Composer and an int and passes them to the typed invoke, which redraws the field.
 */
package app.attendance3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDelegate implements Function2 {
    public final String label;
    public final String value;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function1 onValueChange;
    /**
     * These are the change bits of the original call, reused unchanged on every replay; the int
     * passed to the typed invoke plays no part in them.
     */
    public final int $changed;

    public ComposeDelegate(String label, String value, Modifier modifier, boolean enabled, Function1 onValueChange, int $changed) {
        this.label = label;
        this.value = value;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.$changed = $changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    /**
     * Replays LabelledField for recomposition. OR-ing 1 into $changed forces it to recompose
     * instead of skipping; no parameter takes its default.
     */
    public final Object invoke(Composer composer, int i) {
        TerminalScreensKt.LabelledField(this.label, this.value, this.modifier, this.enabled, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
