package app.attendance3;

import app.attendance2.ComposeUtils;
import app.attendance2.Composer;
import functions.Function2;
import runtime.Unit;

public final class ComposeFlagInvoker implements Function2 {
    public final boolean $changed;
    public final int $$changed;
    public final int $dirty;

    public ComposeFlagInvoker(int i, int i2, boolean z) {
        this.$changed = z;
        this.$$changed = i;
        this.$dirty = i2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    /**
     * Replays SyncIndicator with the force bit OR-ed into $$changed. The boolean named $changed
     * goes in the last position.
     */
    public final Object invoke(Composer $composer, int i) {
        TerminalScreensKt.SyncIndicator(ComposeUtils.updateChangedFlags(this.$$changed | 1), this.$dirty, $composer, this.$changed);
        return Unit.INSTANCE;
    }
}
