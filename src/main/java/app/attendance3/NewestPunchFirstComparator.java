/*
 * Orders punches newest first by comparing device timestamps with the arguments swapped, so a
 * punch at 2000 ms sorts before one at 1000 ms.
 */
package app.attendance3;

import java.util.Comparator;

import app.local.PunchLocalEntity;

public final class NewestPunchFirstComparator implements Comparator {
    public NewestPunchFirstComparator() {
    }

    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return Long.compare(((PunchLocalEntity) t2).getDeviceInstantEpochMillis(), ((PunchLocalEntity) t).getDeviceInstantEpochMillis());
    }
}
