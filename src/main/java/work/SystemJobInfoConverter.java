/*
 * Holds the ComponentName of WorkManager's SystemJobService, a logger and a multi-package flag,
 * all fixed at construction.
 */
package work;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import n5.t_2;

public final class SystemJobInfoConverter {
    public final ComponentName workServiceComponent;
    public final boolean multiPackage;
    public final t_2 logger;

    static {
        t_2.b("SystemJobInfoConverter");
    }

    public SystemJobInfoConverter(Context context, t_2 logger, boolean multiPackage) {
        // Only the application context is used, and the passed context is not stored.
        Context applicationContext = context.getApplicationContext();
        this.logger = logger;
        this.workServiceComponent = new ComponentName(applicationContext, SystemJobService.class);
        this.multiPackage = multiPackage;
    }
}
