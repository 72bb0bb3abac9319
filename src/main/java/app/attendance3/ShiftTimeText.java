package app.attendance3;

import java.util.List;

import app.punch.error.WorkPeriod;

/**
 * Initial state for one shift time field: the start or end of the first or second work period,
 * with a fixed default when the period does not exist.
 */
public final class ShiftTimeText implements kb.a_2 {
    /**
     * 0 and 1 are the start and end of the first period. 2 and any other value are the start and
     * end of the second.
     */
    public final int index;
    public final List shifts;

    public ShiftTimeText(int parameter1, List parameter2) {
        index = parameter1;
        shifts = parameter2;
    }

    @Override
    public final Object invoke() {
        int index2 = index;
        List parameter2 = shifts;

        switch(index2) {
            case 0: {
                // A null period falls back to a fixed default. For example, the first start
                // becomes "09:00" and the second end becomes "20:00".
                WorkPeriod shift1 = (WorkPeriod)xa.l_2.p0(0, parameter2);
                return t0.q.w(shift1 != null ? shift1.start.toString() : "09:00");
            }
            case 1: {
                WorkPeriod shift1 = (WorkPeriod)xa.l_2.p0(0, parameter2);
                return t0.q.w(shift1 != null ? shift1.end.toString() : "17:00");
            }
            case 2: {
                WorkPeriod shift1 = (WorkPeriod)xa.l_2.p0(1, parameter2);
                return t0.q.w(shift1 != null ? shift1.start.toString() : "16:00");
            }
            default: {
                WorkPeriod shift1 = (WorkPeriod)xa.l_2.p0(1, parameter2);
                return t0.q.w(shift1 != null ? shift1.end.toString() : "20:00");
            }
        }
    }
}
