// Stand-in for an R8-outlined API 34 helper (f = ActivityOptions with the pending-intent background start mode set).
package g0;

import android.app.ActivityOptions;

public final class q {
    private q() {
    }

    public static ActivityOptions f(ActivityOptions options) {
        throw new UnsupportedOperationException();
    }
}
