/*
 * Builds and sends the save request for the employee form when it is invoked as a click handler.
 * Every form value is read from its MutableState at the moment of the click. The request therefore
 * carries the latest edits rather than the values present when the action was created.
 */
package app.attendance3;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.compose.runtime.MutableState;
import app.local.EmployeeLocalEntity;
import app.punch.error.EmployeeDetails;
import app.punch.error.WorkdayType;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

/**
 * Submit action of the employee form.
 * It clears both PIN fields, collects the form into {@link EmployeeDetails} and passes the employee
 * id, the details, the new PIN (null when left blank) and the active flag to the save callback.
 */
public final class EmployeeSubmitAction implements Function0 {
    public final Function4 onSave;
    public final EmployeeLocalEntity employee;
    public final String workSchedule;
    public final MutableState pinState;
    public final MutableState pinConfirmationState;
    public final MutableState nameState;
    public final MutableState surname1State;
    public final MutableState surname2State;
    public final MutableState dniState;
    public final MutableState workdayTypeState;
    public final MutableState daysState;
    public final MutableState activeState;

    public EmployeeSubmitAction(Function4 onSave, EmployeeLocalEntity employee, String workSchedule, MutableState pinState, MutableState pinConfirmationState, MutableState nameState, MutableState surname1State, MutableState surname2State, MutableState dniState, MutableState workdayTypeState, MutableState daysState, MutableState activeState) {
        this.onSave = onSave;
        this.employee = employee;
        this.workSchedule = workSchedule;
        this.pinState = pinState;
        this.pinConfirmationState = pinConfirmationState;
        this.nameState = nameState;
        this.surname1State = surname1State;
        this.surname2State = surname2State;
        this.dniState = dniState;
        this.workdayTypeState = workdayTypeState;
        this.daysState = daysState;
        this.activeState = activeState;
    }

    @Override
    public final Object invoke() {
        String pin = (String) pinState.getValue();
        // A blank PIN such as "" or "   " becomes null; any other text, surrounding spaces
        // included, is sent as typed.
        String newPin = StringsKt.isBlank(pin) ? null : pin;
        // The PIN is read before both fields are cleared; clearing first would send an empty PIN.
        pinState.setValue("");
        pinConfirmationState.setValue("");

        // With no employee, the id sent is null.
        String employeeId = employee != null ? employee.getEmployeeId() : null;
        String nameValue = (String) nameState.getValue();
        String surname1Value = (String) surname1State.getValue();
        String surname2Value = (String) surname2State.getValue();
        String dniValue = (String) dniState.getValue();
        // valueOf throws IllegalArgumentException when the stored string names no WorkdayType
        // constant.
        WorkdayType workdayType = WorkdayType.valueOf((String) workdayTypeState.getValue());

        // Selected days are stored as ISO day numbers (1 = Monday).
        Iterable dayNumbers = (List) daysState.getValue();
        // collectionSizeOrDefault sizes the list from the input collection, or uses 10 when the
        // input is not a Collection.
        ArrayList days = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dayNumbers, 10));
        for (Number number : (Iterable<Number>) dayNumbers) {
            // DayOfWeek.of throws DateTimeException for any number outside 1–7.
            days.add(DayOfWeek.of(number.intValue()));
        }
        // Converting to a set drops repeats: day numbers [1, 1, 3] end up as {MONDAY, WEDNESDAY}.
        Set daySet = CollectionsKt.toSet(days);

        EmployeeDetails details = new EmployeeDetails(nameValue,
                surname1Value,
                surname2Value,
                dniValue,
                workdayType,
                workSchedule,
                daySet);

        Boolean isActive = (Boolean) activeState.getValue();

        // The callback gets its arguments in the order id, details, PIN, active flag; the PIN
        // fields are already empty when it runs.
        onSave.invoke(employeeId, details, newPin, isActive);
        return Unit.INSTANCE;
    }
}
