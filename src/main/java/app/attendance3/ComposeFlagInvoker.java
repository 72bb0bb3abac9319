package app.attendance3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeFlagInvoker implements Function2 {
    public final boolean $changed;
    public final int $$changed;
    public final int $dirty;

    public ComposeFlagInvoker(int i, int i2, boolean z) {
        this.$changed = z;
        this.$$changed = i;
        this.$dirty = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    /**
     * Replays SyncIndicator with the force bit OR-ed into $$changed. The boolean named $changed is
     * the online flag and $dirty the pending count.
     */
    public final Object invoke(Composer $composer, int i) {
        TerminalScreensKt.SyncIndicator(this.$changed, this.$dirty, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
