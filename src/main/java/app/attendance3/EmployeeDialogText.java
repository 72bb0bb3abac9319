/*
 * Renders one of five dialog texts as a composable lambda, chosen by kind. Each case reads the
 * changed mask from the second argument and either draws a single string through o6_2.b or, when
 * the caller marks its inputs unchanged and the composer is skipping, skips to the end of the
 * group. The employee is read only while drawing, so each run shows the name the captured employee
 * holds at that moment.
 */
package app.attendance3;

import androidx.compose.runtime.Composer;
import app.local.EmployeeLocalEntity;
import app.ui.o6_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Text shown inside the employee dialogs: the form title, the employee name, the PIN field label
 * and the deactivation question.
 */
public final class EmployeeDialogText implements Function2 {
    public final int kind;
    public final EmployeeLocalEntity employee;

    /**
     * Arguments come in the order employee, kind, unlike the field order; kinds 0 to 3 pick a
     * case, and any other value picks the deactivation question.
     */
    public EmployeeDialogText(EmployeeLocalEntity employee, int kind) {
        this.kind = kind;
        this.employee = employee;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Cases 1, 3 and the default read employee.getName(), so they need a non-null employee. Cases 0
        // and 2 accept null, which stands for a new employee.
        switch(kind) {
            case 0: {
                Composer composer = (Composer)composerArg;
                int changedMask = (Integer)changedArg;
                // Skipping needs bits 0–1 of the mask to equal 2 (bit 1 set, bit 0 clear) and the
                // composer to allow it; every other case draws the text again.
                if ((changedMask & 3) != 2 || !composer.getSkipping()) {
                    // A null employee gives the creation title; any employee, even one with an
                    // empty name, gives the edit title.
                    String title = employee == null ? "Nuevo empleado" : "Editar empleado";
                    o6_2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)composerArg;
                int changedMask = (Integer)changedArg;
                if ((changedMask & 3) != 2 || !composer.getSkipping()) {
                    o6_2.b(employee.getName(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)composerArg;
                int changedMask = (Integer)changedArg;
                if ((changedMask & 3) != 2 || !composer.getSkipping()) {
                    // With no employee the label is the plain PIN label; for an existing employee
                    // the field is labelled as an optional new PIN.
                    String pinTitle = employee == null ? "PIN" : "Nuevo PIN (opcional)";
                    o6_2.b(pinTitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer)composerArg;
                int changedMask = (Integer)changedArg;
                if ((changedMask & 3) != 2 || !composer.getSkipping()) {
                    o6_2.b(employee.getName(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerArg;
                int changedMask = (Integer)changedArg;
                if ((changedMask & 3) != 2 || !composer.getSkipping()) {
                    // The name is inserted between the fixed question prefix and the note about
                    // kept records; a null name would appear as the text null.
                    String deactivateTitle = "¿Desea desactivar a " + employee.getName() + "? Sus fichajes históricos se conservarán.";
                    o6_2.b(deactivateTitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
