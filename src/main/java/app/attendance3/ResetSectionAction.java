package app.attendance3;

import functions.Function0;
import runtime.Unit;
import support.Navigation;

public final class ResetSectionAction implements Function0 {
    public final int $switch_table$ordinal;
    public final TerminalViewModel2 viewModel;
    public final Navigation fs;

    public ResetSectionAction(int i, Navigation navigation, TerminalViewModel2 terminalViewModel2) {
        this.$switch_table$ordinal = i;
        this.viewModel = terminalViewModel2;
        this.fs = navigation;
    }

    /**
     * Every branch restarts the view model timer before it navigates. Ordinals 0 to 3 open
     * settings, punches, employees and device. Any other value opens hours.
     */
    @Override // functions.Function0
    public final Object invoke() {
        switch (this.$switch_table$ordinal) {
            case 0:
                this.viewModel.restartTimer();
                Navigation.navigate$default(this.fs, "settings");
                break;
            case 1:
                this.viewModel.restartTimer();
                Navigation.navigate$default(this.fs, "punches");
                break;
            case 2:
                this.viewModel.restartTimer();
                Navigation.navigate$default(this.fs, "employees");
                break;
            case 3:
                this.viewModel.restartTimer();
                Navigation.navigate$default(this.fs, "device");
                break;
            default:
                this.viewModel.restartTimer();
                Navigation.navigate$default(this.fs, "hours");
                break;
        }
        return Unit.INSTANCE;
    }
}
