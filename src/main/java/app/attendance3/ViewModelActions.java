package app.attendance3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelActions implements Function0<Unit> {
    public final int kind;
    public final AdminViewModel viewModel;

    public ViewModelActions(AdminViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * Kind 0 starts the Excel export job. Kinds 1 and above set the theme: light for 1 and
     * dark for any other value.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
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
