package app.attendance3;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetSectionAction implements Function0<Unit> {
    public final int $switch_table$ordinal;
    public final AdminViewModel viewModel;
    public final NavController fs;

    public ResetSectionAction(int i, NavController navigation, AdminViewModel terminalViewModel2) {
        this.$switch_table$ordinal = i;
        this.viewModel = terminalViewModel2;
        this.fs = navigation;
    }

    /**
     * Every branch restarts the view model timer before it navigates. Ordinals 0 to 3 open
     * settings, punches, employees and device. Any other value opens hours.
     */
    @Override // functions.Function0
    public final Unit invoke() {
        switch (this.$switch_table$ordinal) {
            case 0:
                this.viewModel.restartTimer();
                this.fs.navigate("settings");
                break;
            case 1:
                this.viewModel.restartTimer();
                this.fs.navigate("punches");
                break;
            case 2:
                this.viewModel.restartTimer();
                this.fs.navigate("employees");
                break;
            case 3:
                this.viewModel.restartTimer();
                this.fs.navigate("device");
                break;
            default:
                this.viewModel.restartTimer();
                this.fs.navigate("hours");
                break;
        }
        return Unit.INSTANCE;
    }
}
