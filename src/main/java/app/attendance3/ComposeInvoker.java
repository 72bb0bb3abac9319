package app.attendance3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2 {
    public final TerminalUiState state;
    public final ClockViewModel viewModel;
    public final Function1 onSubmit;
    public final boolean $reasonRequired;
    public final int $default;

    public ComposeInvoker(TerminalUiState state, ClockViewModel viewModel, Function1 onSubmit, boolean reasonRequired, int $changed, int $default) {
        this.state = state;
        this.viewModel = viewModel;
        this.onSubmit = onSubmit;
        this.$reasonRequired = reasonRequired;
        this.$default = $default;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    /**
     * Replays PinKeypad for recomposition. The changed argument is always updateChangedFlags(1),
     * and the stored $default travels in the last parameter. The constructor's $changed argument
     * is not kept.
     */
    public final Object invoke(Composer composer, int i) {
        TerminalScreensKt.PinKeypad(this.state, this.viewModel, this.onSubmit, this.$reasonRequired, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.$default);
        return Unit.INSTANCE;
    }
}
