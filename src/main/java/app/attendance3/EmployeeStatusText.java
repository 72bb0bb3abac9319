package app.attendance3;

import app.local.EmployeeLocalEntity;
import app.ui.o6_2;

/**
 * Employee name, or the status line under it: pending deletion, active with its schedule, or
 * inactive.
 */
public final class EmployeeStatusText implements kb.e_2 {
    /**
     * 0 shows the employee name; any other value shows the status line.
     */
    public final int kind;
    public final EmployeeLocalEntity employee;

    public EmployeeStatusText(EmployeeLocalEntity parameter1, int parameter2) {
        kind = parameter2;
        employee = parameter1;
    }

    @Override
    public final Object invoke(Object parameter1, Object parameter2) {
        switch(kind) {
            case 0: {
                t0.p_2 composer = (t0.p_2)parameter1;
                // The value is read through Number, so any boxed numeric flag value is accepted.
                int changedMask = ((Number)parameter2).intValue();
                if (composer.O(changedMask & 1, (changedMask & 3) != 2)) {
                    o6_2.b(employee.name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                } else {
                    composer.R();
                }

                return wa.o_2.a;
            }
            default: {
                t0.p_2 composer = (t0.p_2)parameter1;
                int changedMask = ((Number)parameter2).intValue();
                if (composer.O(changedMask & 1, (changedMask & 3) != 2)) {
                    // deleting is checked first, so an employee pending deletion shows the retry
                    // hint whether active or not. Only non-deleting employees show the schedule or
                    // "Inactivo".
                    String status = employee.deleting
                        ? "Eliminación pendiente: pulse la papelera para reintentar"
                        : employee.active ? a1.c_2.p("Activo · ", employee.workSchedule) : "Inactivo";
                    o6_2.b(status, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                } else {
                    composer.R();
                }

                return wa.o_2.a;
            }
        }
    }
}
