package app.attendance3;

import java.util.List;

import app.local.EmployeeLocalEntity;
import app.ui.g5_2;

/**
 * Save button of the employee form.
 * The button is enabled only when the required fields are filled in, both PIN checks pass and at
 * least one working day is selected.
 */
public final class EmployeeFormScreen implements kb.e_2 {
    public final kb.g_2 onSave;
    public final EmployeeLocalEntity employee;
    public final t0.u0_2 nameState;
    public final t0.u0_2 emailState;
    public final t0.u0_2 phoneState;
    public final t0.u0_2 scheduleState;
    public final t0.u0_2 workdayTypeState;
    public final String companyId;
    public final t0.u0_2 daysState;
    public final t0.u0_2 activeState;
    public final boolean pinValid;
    public final boolean pinsMatch;
    public final t0.u0_2 pinState;
    public final t0.u0_2 pinConfirmationState;

    public EmployeeFormScreen(kb.g_2 onSave, EmployeeLocalEntity employee, t0.u0_2 nameState, t0.u0_2 emailState,
            t0.u0_2 phoneState, t0.u0_2 scheduleState, t0.u0_2 workdayTypeState, String companyId,
            t0.u0_2 daysState, t0.u0_2 activeState, boolean pinValid, boolean pinsMatch, t0.u0_2 pinState,
            t0.u0_2 pinConfirmationState) {
        this.onSave = onSave;
        this.employee = employee;
        this.nameState = nameState;
        this.emailState = emailState;
        this.phoneState = phoneState;
        this.scheduleState = scheduleState;
        this.workdayTypeState = workdayTypeState;
        this.companyId = companyId;
        this.daysState = daysState;
        this.activeState = activeState;
        this.pinValid = pinValid;
        this.pinsMatch = pinsMatch;
        this.pinState = pinState;
        this.pinConfirmationState = pinConfirmationState;
    }

    @Override
    public final Object invoke(Object parameter1, Object parameter2) {
        t0.p_2 composer = (t0.p_2) parameter1;
        int changedMask = (Integer) parameter2;
        // When this check fails, only composer.R() runs: no required-field check, no action and no
        // button.
        if (composer.O(changedMask & 1, (changedMask & 3) != 2)) {
            // Name, email and schedule are required; phone is not. A field counts as filled only
            // when sb.h_2.X returns false for its text.
            boolean hasRequiredFields = !sb.h_2.X((String) nameState.getValue())
                    && !sb.h_2.X((String) emailState.getValue())
                    && !sb.h_2.X((String) scheduleState.getValue());
            // canSubmit is recomputed on every run and only sets the button's enabled flag. The
            // action below is built the same way whether the button is enabled or not.
            boolean canSubmit = hasRequiredFields && pinValid && pinsMatch
                    && !((List) daysState.getValue()).isEmpty();
            // The submit action is remembered and rebuilt only when one of its inputs changes.
            boolean changed = composer.f(onSave) | composer.f(employee) | composer.f(nameState)
                    | composer.f(emailState) | composer.f(phoneState) | composer.f(scheduleState)
                    | composer.f(workdayTypeState) | composer.f(companyId) | composer.f(daysState)
                    | composer.f(activeState);
            Object employeeSubmitAction = composer.L();
            // A new action is also built when the stored value is t0.l_2.a, so that value never
            // reaches the button.
            if (changed || employeeSubmitAction == t0.l_2.a) {
                EmployeeSubmitAction submitAction = new EmployeeSubmitAction(onSave,
                        employee,
                        companyId,
                        pinState,
                        pinConfirmationState,
                        nameState,
                        emailState,
                        phoneState,
                        scheduleState,
                        workdayTypeState,
                        daysState,
                        activeState);
                // The action is stored so that later runs with the same inputs reuse this instance
                // instead of allocating a new one.
                composer.g0(submitAction);
                employeeSubmitAction = submitAction;
            }
            // canSubmit is the third argument. Keep it apart from the action, which is the first.
            g5_2.b((kb.a_2) employeeSubmitAction,
                    null,
                    canSubmit,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdas.T,
                    composer,
                    805306368,
                    506);
        }
        else {
            composer.R();
        }

        return wa.o_2.a;
    }
}
