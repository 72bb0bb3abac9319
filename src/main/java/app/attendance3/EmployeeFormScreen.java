package app.attendance3;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.local.EmployeeLocalEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

/**
 * Save button of the employee form.
 * The button is enabled only when the required fields are filled in, both PIN checks pass and at
 * least one working day is selected.
 */
public final class EmployeeFormScreen implements Function2 {
    public final Function4 onSave;
    public final EmployeeLocalEntity employee;
    public final MutableState nameState;
    public final MutableState surname1State;
    public final MutableState surname2State;
    public final MutableState dniState;
    public final MutableState workdayTypeState;
    public final String workSchedule;
    public final MutableState daysState;
    public final MutableState activeState;
    public final boolean pinValid;
    public final boolean pinsMatch;
    public final MutableState pinState;
    public final MutableState pinConfirmationState;

    public EmployeeFormScreen(Function4 onSave, EmployeeLocalEntity employee, MutableState nameState, MutableState surname1State,
            MutableState surname2State, MutableState dniState, MutableState workdayTypeState, String workSchedule,
            MutableState daysState, MutableState activeState, boolean pinValid, boolean pinsMatch, MutableState pinState,
            MutableState pinConfirmationState) {
        this.onSave = onSave;
        this.employee = employee;
        this.nameState = nameState;
        this.surname1State = surname1State;
        this.surname2State = surname2State;
        this.dniState = dniState;
        this.workdayTypeState = workdayTypeState;
        this.workSchedule = workSchedule;
        this.daysState = daysState;
        this.activeState = activeState;
        this.pinValid = pinValid;
        this.pinsMatch = pinsMatch;
        this.pinState = pinState;
        this.pinConfirmationState = pinConfirmationState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedMask = (Integer) changedArg;
        // When this check fails, only composer.skipToGroupEnd() runs: no required-field check, no action and no
        // button.
        if ((changedMask & 3) != 2 || !composer.getSkipping()) {
            // Name, surname 1 and DNI are required; surname 2 is not. A field counts as filled only
            // when its text is not blank.
            boolean hasRequiredFields = !StringsKt.isBlank((String) nameState.getValue())
                    && !StringsKt.isBlank((String) surname1State.getValue())
                    && !StringsKt.isBlank((String) dniState.getValue());
            // canSubmit is recomputed on every run and only sets the button's enabled flag. The
            // action below is built the same way whether the button is enabled or not.
            boolean canSubmit = hasRequiredFields && pinValid && pinsMatch
                    && !((List) daysState.getValue()).isEmpty();
            // The submit action is remembered and rebuilt only when one of its inputs changes.
            boolean changed = composer.changed(onSave) | composer.changed(employee) | composer.changed(nameState)
                    | composer.changed(surname1State) | composer.changed(surname2State) | composer.changed(dniState)
                    | composer.changed(workdayTypeState) | composer.changed(workSchedule) | composer.changed(daysState)
                    | composer.changed(activeState);
            Object employeeSubmitAction = composer.rememberedValue();
            // A new action is also built when the slot is still empty, so the empty marker never
            // reaches the button.
            if (changed || employeeSubmitAction == Composer.Companion.getEmpty()) {
                EmployeeSubmitAction submitAction = new EmployeeSubmitAction(onSave,
                        employee,
                        workSchedule,
                        pinState,
                        pinConfirmationState,
                        nameState,
                        surname1State,
                        surname2State,
                        dniState,
                        workdayTypeState,
                        daysState,
                        activeState);
                // The action is stored so that later runs with the same inputs reuse this instance
                // instead of allocating a new one.
                composer.updateRememberedValue(submitAction);
                employeeSubmitAction = submitAction;
            }
            // canSubmit is the button's enabled flag; the action is its click.
            TerminalScreensKt.EmployeeSaveButton((Function0) employeeSubmitAction, canSubmit, composer, 0);
        }
        else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
