/*
 * Wraps an activity result launcher and a state holder as a click callback. Its kind picks between
 * asking for location permissions and starting a spreadsheet export with a suggested file name.
 */
package app.attendance3;

import java.time.LocalDate;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import app.punch.error.HoursReport;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExportAction implements Function0 {
    public final int kind;
    public final ActivityResultLauncher launcher;
    public final MutableState state;

    public ExportAction(ActivityResultLauncher launcher, MutableState state, int kind) {
        this.kind = kind;
        this.launcher = launcher;
        this.state = state;
    }

    /**
     * Kind 0 requests location permission. Any other kind starts the Excel export.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object objInvoke;
        switch (this.kind) {
            case 0:
                this.state.setValue(false);
                // Fine and coarse location are requested together in one String array, so this
                // launcher must accept an array of permission names.
                this.launcher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                objInvoke = Unit.INSTANCE;
                break;
            default:
                // On this path the state holds AdminUiState and not a Boolean. The launcher
                // receives the suggested file name.
                HoursReport hoursReport = ((AdminUiState) state.getValue()).getHoursReport();
                // With no hours report both dates are null, and string concatenation writes them
                // as the word null, giving horas_null_a_null.xlsx.
                LocalDate from = hoursReport != null ? hoursReport.getFrom() : null;
                HoursReport hoursReport2 = ((AdminUiState) state.getValue()).getHoursReport();
                this.launcher.launch("horas_" + from + "_a_" + (hoursReport2 != null ? hoursReport2.getTo() : null) + ".xlsx");
                objInvoke = Unit.INSTANCE;
                break;
        }
        return objInvoke;
    }
}
