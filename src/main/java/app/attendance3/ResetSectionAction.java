/*
 * Binds one admin section number to a NavController and an AdminViewModel, producing a no-argument
 * callback that a menu entry can hold and run.
 */
package app.attendance3;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetSectionAction implements Function0<Unit> {
    public final int section;
    public final AdminViewModel viewModel;
    public final NavController navController;

    /**
     * Parameters arrive as section, navController and viewModel, which differs from the field
     * order.
     */
    public ResetSectionAction(int section, NavController navController, AdminViewModel viewModel) {
        this.section = section;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    /**
     * Every branch restarts the view model timer before it navigates. Sections 0 to 3 open
     * settings, punches, employees and device. Any other value opens hours.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.section) {
            case 0:
                this.viewModel.restartTimer();
                this.navController.navigate("settings");
                break;
            case 1:
                this.viewModel.restartTimer();
                this.navController.navigate("punches");
                break;
            case 2:
                this.viewModel.restartTimer();
                this.navController.navigate("employees");
                break;
            case 3:
                this.viewModel.restartTimer();
                this.navController.navigate("device");
                break;
            // Any section outside 0 to 3, negatives included, falls through to hours instead of
            // failing.
            default:
                this.viewModel.restartTimer();
                this.navController.navigate("hours");
                break;
        }
        return Unit.INSTANCE;
    }
}
