package app.attendance3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDelegate implements Function2 {
    public final String enabled;
    public final String onChange;
    public final Modifier from;
    public final boolean $dirty;
    public final Function1 to;
    public final int $changed;

    public ComposeDelegate(String str, String str2, Modifier fieldStyle, boolean z, Function1 function1, int i) {
        this.enabled = str;
        this.onChange = str2;
        this.from = fieldStyle;
        this.$dirty = z;
        this.to = function1;
        this.$changed = i;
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
        TerminalScreensKt.LabelledField(this.enabled, this.onChange, this.from, this.$dirty, this.to, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
