package app.attendance3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.local.EmployeeLocalEntity;

/**
 * Each index yields the starting value for one employee field. A null item gives the default shown
 * in that branch instead of failing.
 */
public final class LabelProvider implements kb.a_2 {
    public final int index;
    public final EmployeeLocalEntity item;

    public LabelProvider(EmployeeLocalEntity employeeLocalEntity, int i) {
        this.index = i;
        this.item = employeeLocalEntity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                EmployeeLocalEntity employeeLocalEntity = this.item;
                String str = employeeLocalEntity != null ? employeeLocalEntity.firstName : null;
                if (str != null) {
                    // If the fallback name is null, str becomes null here, and the next check
                    // turns it into "".
                    str = sb.h_2.X(str) ? employeeLocalEntity.name : str;
                }
                if (str == null) {
                    str = "";
                }
                return t0.q.w(str);
            case 1:
                EmployeeLocalEntity employeeLocalEntity2 = this.item;
                // With no item, the employee counts as active.
                return t0.q.w(employeeLocalEntity2 != null ? employeeLocalEntity2.active : true);
            case 2:
                EmployeeLocalEntity employeeLocalEntity3 = this.item;
                String str2 = employeeLocalEntity3 != null ? employeeLocalEntity3.surname1 : null;
                if (str2 == null) {
                    str2 = "";
                }
                return t0.q.w(str2);
            case 3:
                EmployeeLocalEntity employeeLocalEntity4 = this.item;
                String str3 = employeeLocalEntity4 != null ? employeeLocalEntity4.surname2 : null;
                if (str3 == null) {
                    str3 = "";
                }
                return t0.q.w(str3);
            case 4:
                EmployeeLocalEntity employeeLocalEntity5 = this.item;
                String str4 = employeeLocalEntity5 != null ? employeeLocalEntity5.dni : null;
                return t0.q.w(str4 != null ? str4 : "");
            case 5:
                EmployeeLocalEntity employeeLocalEntity6 = this.item;
                String str5 = employeeLocalEntity6 != null ? employeeLocalEntity6.workdayType : null;
                if (str5 == null) {
                    // A missing workday type defaults to "CONTINUA".
                    str5 = "CONTINUA";
                }
                return t0.q.w(str5);
            default:
                EmployeeLocalEntity employeeLocalEntity7 = this.item;
                String str6 = employeeLocalEntity7 != null ? employeeLocalEntity7.workingDays : null;
                List list = null;
                // Parse the comma-separated day numbers, skipping entries that are not integers.
                if (str6 != null) {
                    Iterable iterable = sb.h_2.c0(str6, new char[]{','});
                    ArrayList arrayList = new ArrayList();
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        Integer integer = sb.o_2.O((String) it.next());
                        if (integer != null) {
                            arrayList.add(integer);
                        }
                    }
                    list = arrayList;
                }
                // The default applies only when workingDays is null. A value whose entries all
                // fail to parse, such as "a,b", yields an empty list, while "1,x,3" gives [1, 3].
                if (list == null) {
                    list = xa.k_2.M(new Integer[]{1, 2, 3, 4, 5});
                }
                return t0.q.w(list);
        }
    }
}
