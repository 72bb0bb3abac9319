package app.attendance3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2 {
    public final TerminalUiState pinDraft;
    public final ClockViewModel $punchStatus;
    public final Function1 onDismissPunch;
    public final boolean $reasonRequired;
    public final int $changed;

    public ComposeInvoker(TerminalUiState terminalUiState, ClockViewModel clockViewModel, Function1 function1, boolean z, int i, int i2) {
        this.pinDraft = terminalUiState;
        this.$punchStatus = clockViewModel;
        this.onDismissPunch = function1;
        this.$reasonRequired = z;
        this.$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    /**
     * Replays PinKeypad for recomposition. The changed argument is always updateChangedFlags(1),
     * and the stored $changed travels in the last parameter. The constructor's fifth int argument
     * is not kept.
     */
    public final Object invoke(Composer composer, int i) {
        TerminalScreensKt.PinKeypad(this.pinDraft, this.$punchStatus, this.onDismissPunch, this.$reasonRequired, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.$changed);
        return Unit.INSTANCE;
    }
}
