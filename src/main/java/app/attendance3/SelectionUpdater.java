package app.attendance3;

import java.util.List;

import app.local.DeviceEnrollmentLocalEntity;
import app.settings.Settings;
import continuation.Continuation2;
import flow.MutableStateFlow;
import flow.ValueCollector;
import runtime.Unit;

/**
 * Adapts one flow collector to four value types. The ordinal picks which emit overload handles
 * each value, so it must match the flow this instance collects from.
 */
public final class SelectionUpdater implements ValueCollector {
    public final int $switch_table$ordinal;
    public final TerminalViewModel2 this$0;

    public SelectionUpdater(TerminalViewModel2 terminalViewModel2, int i) {
        this.$switch_table$ordinal = i;
        this.this$0 = terminalViewModel2;
    }

    @Override // flow.ValueCollector
    public final Object emit(Object obj, Continuation2 continuation2) {
        // Values 0 to 2 pick List, Int and DeviceEnrollmentLocalEntity. Any other ordinal treats
        // the value as Settings. A value of the wrong type for the ordinal fails with
        // ClassCastException.
        switch ($switch_table$ordinal) {
            case 0:
                return emit((List) obj, (Continuation2<? super Unit>) continuation2);
            case 1:
                return emit(((Number) obj).intValue(), (Continuation2<? super Unit>) continuation2);
            case 2:
                return emit((DeviceEnrollmentLocalEntity) obj, (Continuation2<? super Unit>) continuation2);
            default:
                return emit((Settings) obj, (Continuation2<? super Unit>) continuation2);
        }
    }

    /**
     * Each overload copies the current AdminUiState and replaces exactly one field. All other
     * arguments are placeholders, and the trailing mask decides which of them are ignored. If an
     * argument position is edited, the mask has to change with it.
     */
    public final Object emit(Settings settings, Continuation2<? super Unit> continuation2) {
        // The new value is built from the value read here, so the copy reflects the state at the
        // moment of the read.
        MutableStateFlow<AdminUiState> mutableStateFlow = this.this$0.uiState;
        mutableStateFlow.update(null, AdminUiState.copy$default((AdminUiState) mutableStateFlow.getValue(), null, false, null, false, null, null, null, null, null, 0, null, settings, false, null, null, null, null, 129023));
        return Unit.INSTANCE;
    }

    public final Object emit(int selfId, Continuation2<? super Unit> continuation2) {
        MutableStateFlow<AdminUiState> mutableStateFlow = this.this$0.uiState;
        mutableStateFlow.update(null, AdminUiState.copy$default((AdminUiState) mutableStateFlow.getValue(), null, false, null, false, null, null, null, null, null, selfId, null, null, false, null, null, null, null, 130559));
        return Unit.INSTANCE;
    }

    public final Object emit(DeviceEnrollmentLocalEntity deviceEnrollmentLocalEntity, Continuation2<? super Unit> continuation2) {
        MutableStateFlow<AdminUiState> mutableStateFlow = this.this$0.uiState;
        mutableStateFlow.update(null, AdminUiState.copy$default((AdminUiState) mutableStateFlow.getValue(), null, false, null, false, null, null, null, null, deviceEnrollmentLocalEntity, 0, null, null, false, null, null, null, null, 130815));
        return Unit.INSTANCE;
    }

    public final Object emit(List deletable, Continuation2<? super Unit> continuation2) {
        MutableStateFlow<AdminUiState> mutableStateFlow = this.this$0.uiState;
        mutableStateFlow.update(null, AdminUiState.copy$default((AdminUiState) mutableStateFlow.getValue(), null, false, null, false, null, null, deletable, null, null, 0, null, null, false, null, null, null, null, 131007));
        return Unit.INSTANCE;
    }
}
