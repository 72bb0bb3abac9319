/*
 * Computes the starting value of one employee form field, picked by index, and wraps it in a new
 * Compose mutableStateOf with structural equality, so setting an equal value later does not count
 * as a change. Text fields never come back null: missing text becomes "", except the workday type,
 * which becomes "CONTINUA". Working days come back as a list of integers parsed from a
 * comma-separated string.
 */
package app.attendance3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.SnapshotStateKt;
import app.local.EmployeeLocalEntity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Each index yields the starting value for one employee field. A null employee gives the default shown
 * in that branch instead of failing.
 */
public final class EmployeeFieldInitializer implements Function0 {
    public final int index;
    public final EmployeeLocalEntity employee;

    public EmployeeFieldInitializer(EmployeeLocalEntity employee, int index) {
        this.index = index;
        this.employee = employee;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 5 each have a case, while 6 and any other value, negatives included, take
        // the default branch that parses working days.
        switch (this.index) {
            case 0:
                // A blank first name such as "" or "   " is replaced by getName(), while "Ana" is
                // kept; employee is non-null inside that test because firstName can only be
                // non-null when it was read from it.
                String firstName = employee != null ? employee.getFirstName() : null;
                if (firstName != null) {
                    // If the fallback name is null, firstName becomes null here, and the next check
                    // turns it into "".
                    firstName = StringsKt.isBlank(firstName) ? employee.getName() : firstName;
                }
                if (firstName == null) {
                    firstName = "";
                }
                return SnapshotStateKt.mutableStateOf(firstName, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                // With no employee, the form starts as active.
                return SnapshotStateKt.mutableStateOf(employee != null ? employee.getActive() : true, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                String surname1 = employee != null ? employee.getSurname1() : null;
                if (surname1 == null) {
                    surname1 = "";
                }
                return SnapshotStateKt.mutableStateOf(surname1, SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                String surname2 = employee != null ? employee.getSurname2() : null;
                if (surname2 == null) {
                    surname2 = "";
                }
                return SnapshotStateKt.mutableStateOf(surname2, SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                String dni = employee != null ? employee.getDni() : null;
                return SnapshotStateKt.mutableStateOf(dni != null ? dni : "", SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                String workdayType = employee != null ? employee.getWorkdayType() : null;
                if (workdayType == null) {
                    // Only a null workday type gets "CONTINUA"; a stored empty string is kept as
                    // is, unlike the blank test in case 0.
                    workdayType = "CONTINUA";
                }
                return SnapshotStateKt.mutableStateOf(workdayType, SnapshotStateKt.structuralEqualityPolicy());
            default:
                String workingDays = employee != null ? employee.getWorkingDays() : null;
                List list = null;
                // Parse the comma-separated day numbers, skipping entries that are not integers.
                if (workingDays != null) {
                    // Nothing is trimmed and toIntOrNull rejects surrounding spaces, so "1,2,x,5"
                    // gives [1, 2, 5] but "1, 2" gives only [1].
                    Iterable iterable = StringsKt.split(workingDays, new char[]{','}, false, 0);
                    ArrayList arrayList = new ArrayList();
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        Integer integer = StringsKt.toIntOrNull((String) it.next());
                        if (integer != null) {
                            arrayList.add(integer);
                        }
                    }
                    list = arrayList;
                }
                // The five-day default applies only to a null string; "" splits into one empty
                // entry that fails to parse, so it yields an empty list instead.
                if (list == null) {
                    list = CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5});
                }
                return SnapshotStateKt.mutableStateOf(list, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
