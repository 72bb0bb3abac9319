package app.attendance3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelActions implements Function0<Unit> {
    public final int $switch_table$ordinal;
    public final AdminViewModel viewModel;

    public ViewModelActions(AdminViewModel terminalViewModel2, int i) {
        this.$switch_table$ordinal = i;
        this.viewModel = terminalViewModel2;
    }

    /**
     * Ordinal 0 starts the Excel export job. Ordinals 1 and above set the theme: light for 1 and
     * dark for any other value.
     */
    @Override // functions.Function0
    public final Unit invoke() {
        switch (this.$switch_table$ordinal) {
            case 0:
                this.viewModel.launchTask(continuation -> ExportCoroutineKt.exportAttendance(this.viewModel, continuation));
                break;
            case 1:
                this.viewModel.setDarkTheme(false);
                break;
            default:
                this.viewModel.setDarkTheme(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
