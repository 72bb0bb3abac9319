/*
 * Holds the online flag, pending count and change bits of one SyncIndicator call so the indicator
 * can be redrawn later with the same inputs. The generic invoke casts its arguments and defers to
 * the typed one.
 */
package app.attendance3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeFlagInvoker implements Function2 {
    public final boolean online;
    public final int $changed;
    public final int pending;

    /**
     * The constructor takes $changed and pending before online, unlike the field order.
     */
    public ComposeFlagInvoker(int $changed, int pending, boolean online) {
        this.online = online;
        this.$changed = $changed;
        this.pending = pending;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    /**
     * Replays SyncIndicator with the force bit OR-ed into $changed.
     */
    public final Object invoke(Composer $composer, int i) {
        TerminalScreensKt.SyncIndicator(this.online, this.pending, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
