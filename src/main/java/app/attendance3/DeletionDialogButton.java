package app.attendance3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeletionDialogButton implements Function2 {
    public final int kind;
    public final AdminViewModel viewModel;
    public final State state;

    public DeletionDialogButton(AdminViewModel viewModel, State state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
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
     * Kind 0 shows the button that confirms the deletion with the typed code (state holds
     * that code). Any other kind shows a cancelDeletion button that is disabled while loading.
     */
    public final void invoke(Composer composer, int i) {
        boolean changed;
        Object value;
        switch (this.kind) {
            case 0:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    changed = composer.changed(this.viewModel);
                    Object valueRememberedValue = composer.rememberedValue();
                    // The callback is rebuilt only when the view model changes or the slot is
                    // empty. Otherwise the remembered instance is reused across recompositions, so
                    // the button's onClick keeps its identity.
                    if (changed || valueRememberedValue == Composer.Companion.getEmpty()) {
                        value = new AdminAction(this.viewModel, (MutableState) this.state, 1);
                        composer.updateRememberedValue(value);
                    } else {
                        value = valueRememberedValue;
                    }
                    TerminalScreensKt.EmployeeDialogButton((Function0) value, true, "Eliminar", true, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    changed = composer.changed(this.viewModel);
                    Object valueRememberedValue2 = composer.rememberedValue();
                    if (changed || valueRememberedValue2 == Composer.Companion.getEmpty()) {
                        // A call of cancelDeletion() is cached instead of a new lambda each time. It is
                        // rebuilt under the same rule as the confirm action.
                        valueRememberedValue2 = (Function0<Unit>) () -> {
                            this.viewModel.cancelDeletion();
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(valueRememberedValue2);
                    }
                    // State holds AdminUiState here. The button stays disabled while
                    // loading is true.
                    TerminalScreensKt.EmployeeDialogButton((Function0) valueRememberedValue2, !((AdminUiState) this.state.getValue()).getLoading(), "Cancelar", false, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
    }
}
