/*
 * Supplies the initial text state for one of four shift time fields, chosen by index. Each call
 * builds a new MutableState holding the period time as text. The time comes from the shifts list
 * when it has that period and from a fixed default otherwise.
 */
package app.attendance3;

import java.util.List;

import androidx.compose.runtime.SnapshotStateKt;
import app.punch.error.WorkPeriod;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Initial state for one shift time field: the start or end of the first or second work period,
 * with a fixed default when the period does not exist.
 */
public final class ShiftTimeText implements Function0 {
    public final int index;
    public final List shifts;

    /**
     * Index 0 and 1 read the first period's start and end, 2 reads the second period's start, and
     * any other value reads its end.
     */
    public ShiftTimeText(int index, List shifts) {
        this.index = index;
        this.shifts = shifts;
    }

    @Override
    public final Object invoke() {
        switch(index) {
            case 0: {
                WorkPeriod period = (WorkPeriod)CollectionsKt.getOrNull(shifts, 0);
                return SnapshotStateKt.mutableStateOf(period != null ? period.getStart().toString() : "09:00", SnapshotStateKt.structuralEqualityPolicy());
            }
            case 1: {
                WorkPeriod period = (WorkPeriod)CollectionsKt.getOrNull(shifts, 0);
                return SnapshotStateKt.mutableStateOf(period != null ? period.getEnd().toString() : "17:00", SnapshotStateKt.structuralEqualityPolicy());
            }
            case 2: {
                // getOrNull returns null when the list is too short: with one period, index 2
                // yields "16:00".
                WorkPeriod period = (WorkPeriod)CollectionsKt.getOrNull(shifts, 1);
                return SnapshotStateKt.mutableStateOf(period != null ? period.getStart().toString() : "16:00", SnapshotStateKt.structuralEqualityPolicy());
            }
            default: {
                WorkPeriod period = (WorkPeriod)CollectionsKt.getOrNull(shifts, 1);
                return SnapshotStateKt.mutableStateOf(period != null ? period.getEnd().toString() : "20:00", SnapshotStateKt.structuralEqualityPolicy());
            }
        }
    }
}
