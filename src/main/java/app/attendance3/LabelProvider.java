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
 * Each index yields the starting value for one employee field. A null item gives the default shown
 * in that branch instead of failing.
 */
public final class LabelProvider implements Function0 {
    public final int index;
    public final EmployeeLocalEntity item;

    public LabelProvider(EmployeeLocalEntity item, int index) {
        this.index = index;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                EmployeeLocalEntity employeeLocalEntity = this.item;
                String str = employeeLocalEntity != null ? employeeLocalEntity.getFirstName() : null;
                if (str != null) {
                    // If the fallback name is null, str becomes null here, and the next check
                    // turns it into "".
                    str = StringsKt.isBlank(str) ? employeeLocalEntity.getName() : str;
                }
                if (str == null) {
                    str = "";
                }
                return SnapshotStateKt.mutableStateOf(str, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                EmployeeLocalEntity employeeLocalEntity2 = this.item;
                // With no item, the employee counts as active.
                return SnapshotStateKt.mutableStateOf(employeeLocalEntity2 != null ? employeeLocalEntity2.getActive() : true, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                EmployeeLocalEntity employeeLocalEntity3 = this.item;
                String str2 = employeeLocalEntity3 != null ? employeeLocalEntity3.getSurname1() : null;
                if (str2 == null) {
                    str2 = "";
                }
                return SnapshotStateKt.mutableStateOf(str2, SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                EmployeeLocalEntity employeeLocalEntity4 = this.item;
                String str3 = employeeLocalEntity4 != null ? employeeLocalEntity4.getSurname2() : null;
                if (str3 == null) {
                    str3 = "";
                }
                return SnapshotStateKt.mutableStateOf(str3, SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                EmployeeLocalEntity employeeLocalEntity5 = this.item;
                String str4 = employeeLocalEntity5 != null ? employeeLocalEntity5.getDni() : null;
                return SnapshotStateKt.mutableStateOf(str4 != null ? str4 : "", SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                EmployeeLocalEntity employeeLocalEntity6 = this.item;
                String str5 = employeeLocalEntity6 != null ? employeeLocalEntity6.getWorkdayType() : null;
                if (str5 == null) {
                    // A missing workday type defaults to "CONTINUA".
                    str5 = "CONTINUA";
                }
                return SnapshotStateKt.mutableStateOf(str5, SnapshotStateKt.structuralEqualityPolicy());
            default:
                EmployeeLocalEntity employeeLocalEntity7 = this.item;
                String str6 = employeeLocalEntity7 != null ? employeeLocalEntity7.getWorkingDays() : null;
                List list = null;
                // Parse the comma-separated day numbers, skipping entries that are not integers.
                if (str6 != null) {
                    Iterable iterable = StringsKt.split(str6, new char[]{','}, false, 0);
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
                // The default applies only when workingDays is null. A value whose entries all
                // fail to parse, such as "a,b", yields an empty list, while "1,x,3" gives [1, 3].
                if (list == null) {
                    list = CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5});
                }
                return SnapshotStateKt.mutableStateOf(list, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
