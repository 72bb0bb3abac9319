/*
 * Draws either the employee's name or a status line for it, chosen by kind, as a composable
 * lambda. The lambda skips when the caller's changed mask says nothing changed and the composer is
 * skipping. Both cases read the employee, so it must not be null.
 */
package app.attendance3;

import androidx.compose.runtime.Composer;
import app.local.EmployeeLocalEntity;
import app.ui.o6_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Employee name, or the status line under it: pending deletion, active with its schedule, or
 * inactive.
 */
public final class EmployeeStatusText implements Function2 {
    public final int kind;
    public final EmployeeLocalEntity employee;

    /**
     * Kind 0 picks the name; any other value picks the status line.
     */
    public EmployeeStatusText(EmployeeLocalEntity employee, int kind) {
        this.kind = kind;
        this.employee = employee;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(kind) {
            case 0: {
                Composer composer = (Composer)composerArg;
                int changedMask = ((Number)changedArg).intValue();
                if ((changedMask & 3) != 2 || !composer.getSkipping()) {
                    o6_2.b(employee.getName(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerArg;
                int changedMask = ((Number)changedArg).intValue();
                if ((changedMask & 3) != 2 || !composer.getSkipping()) {
                    // Pending deletion wins over the active flag: an employee with deleting and
                    // active both true shows the retry text, not the schedule. An active employee
                    // shows "Activo · " followed by its work schedule.
                    String status = employee.getDeleting()
                        ? "Eliminación pendiente: pulse la papelera para reintentar"
                        : employee.getActive() ? "Activo · " + employee.getWorkSchedule() : "Inactivo";
                    o6_2.b(status, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
