package app.attendance3;

import app.attendance2.Composer;
import app.attendance2.EmptyMarker;
import app.attendance2.MutableState;
import app.ui.ButtonKt;
import functions.Function0;
import functions.Function2;
import reflect.CallableReference;
import runtime.Unit;

public final class CancelDeletionInvoker implements Function2 {
    public final int $switch_table$ordinal;
    public final TerminalViewModel2 viewModel;
    public final MutableState screenAlpha$delegate;

    public CancelDeletionInvoker(TerminalViewModel2 terminalViewModel2, MutableState mutableState, int i) {
        this.$switch_table$ordinal = i;
        this.viewModel = terminalViewModel2;
        this.screenAlpha$delegate = mutableState;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$switch_table$ordinal) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                break;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Ordinal 0 shows an icon button backed by a DeletionAction. Any other ordinal shows a
     * cancelDeletion button that is disabled while loading.
     */
    public final void invoke(Composer composer, int i) {
        boolean changed;
        Object value;
        switch (this.$switch_table$ordinal) {
            case 0:
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    changed = composer.changed(this.viewModel);
                    final TerminalViewModel2 terminalViewModel2 = this.viewModel;
                    Object valueRememberedValue = composer.rememberedValue();
                    // The callback is rebuilt only when the view model changes or the slot is
                    // empty. Otherwise the remembered instance is reused across recompositions, so
                    // the button's onClick keeps its identity.
                    if (changed || valueRememberedValue == EmptyMarker.EMPTY) {
                        value = new DeletionAction(terminalViewModel2, this.screenAlpha$delegate, 2);
                        composer.updateRememberedValue(value);
                    } else {
                        value = valueRememberedValue;
                    }
                    ButtonKt.IconActionButton((Function0) value, null, false, null, null, null, null, null, ComposableSingletons.lambda$1678353057, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    changed = composer.changed(this.viewModel);
                    final TerminalViewModel2 terminalViewModel22 = this.viewModel;
                    Object valueRememberedValue2 = composer.rememberedValue();
                    if (changed || valueRememberedValue2 == EmptyMarker.EMPTY) {
                        // A reference to cancelDeletion() is cached instead of a new lambda. It is
                        // rebuilt under the same rule as the DeletionAction.
                        valueRememberedValue2 = new CallableReference(0, terminalViewModel22, TerminalViewModel2.class, "cancelDeletion", "cancelDeletion()V", 0, 15);
                        composer.updateRememberedValue(valueRememberedValue2);
                    }
                    // The delegate holds AdminUiState here. The button stays disabled while
                    // loading is true.
                    ButtonKt.ActionButton((Function0) valueRememberedValue2, null, !((AdminUiState) this.screenAlpha$delegate.getValue()).loading, null, null, null, ComposableSingletons.lambda$320792295, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
    }
}
