package app.attendance3;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.local.EmployeeLocalEntity;
import app.punch.error.EmployeeDetails;
import app.punch.error.WorkdayType;

/**
 * Submit action of the employee form.
 * It clears both PIN fields, collects the form into {@link EmployeeDetails} and passes the employee
 * id, the details, the new PIN (null when left blank) and the active flag to the save callback.
 */
public final class EmployeeSubmitAction implements kb.a_2 {
    public final kb.g_2 onSave;
    public final EmployeeLocalEntity employee;
    public final String companyId;
    public final t0.u0_2 pinState;
    public final t0.u0_2 pinConfirmationState;
    public final t0.u0_2 nameState;
    public final t0.u0_2 emailState;
    public final t0.u0_2 phoneState;
    public final t0.u0_2 scheduleState;
    public final t0.u0_2 workdayTypeState;
    public final t0.u0_2 daysState;
    public final t0.u0_2 activeState;

    public EmployeeSubmitAction(kb.g_2 parameter1, EmployeeLocalEntity parameter2, String parameter3, t0.u0_2 parameter4, t0.u0_2 parameter5, t0.u0_2 parameter6, t0.u0_2 parameter7, t0.u0_2 parameter8, t0.u0_2 parameter9, t0.u0_2 parameter10, t0.u0_2 parameter11, t0.u0_2 parameter12) {
        onSave = parameter1;
        employee = parameter2;
        companyId = parameter3;
        pinState = parameter4;
        pinConfirmationState = parameter5;
        nameState = parameter6;
        emailState = parameter7;
        phoneState = parameter8;
        scheduleState = parameter9;
        workdayTypeState = parameter10;
        daysState = parameter11;
        activeState = parameter12;
    }

    @Override
    public final Object invoke() {
        // The PIN is read before both fields are cleared. Reversing these steps would always send
        // a blank PIN.
        String s = (String) pinState.getValue();
        // A blank PIN becomes null, so leaving the field empty sends no new PIN.
        String newPin = sb.h_2.X(s) ? null : s;
        pinState.setValue("");
        pinConfirmationState.setValue("");

        // A null employee gives a null id, which the save callback receives for a new employee.
        String employeeId = employee != null ? employee.employeeId : null;
        String nameValue = (String) nameState.getValue();
        String emailValue = (String) emailState.getValue();
        String phoneValue = (String) phoneState.getValue();
        String scheduleValue = (String) scheduleState.getValue();
        // valueOf throws IllegalArgumentException for text that names no WorkdayType constant, and
        // NullPointerException for null.
        WorkdayType workdayType = WorkdayType.valueOf((String) workdayTypeState.getValue());

        // Selected days are stored as ISO day numbers (1 = Monday).
        Iterable dayNumbers = (List) daysState.getValue();
        ArrayList days = new ArrayList<>(xa.m_2.d0(dayNumbers, 10));
        for (Number number : (Iterable<Number>) dayNumbers) {
            // DayOfWeek.of throws DateTimeException outside 1–7; for example, 1 gives MONDAY and 7
            // gives SUNDAY.
            days.add(DayOfWeek.of(number.intValue()));
        }
        Set daySet = xa.l_2.N0(days);

        EmployeeDetails details = new EmployeeDetails(nameValue,
                emailValue,
                phoneValue,
                scheduleValue,
                workdayType,
                companyId,
                daySet);

        Boolean isActive = (Boolean) activeState.getValue();

        // The argument order must match the callback: id, details, PIN, active flag.
        onSave.d(employeeId, details, newPin, isActive);
        return wa.o_2.a;
    }
}
