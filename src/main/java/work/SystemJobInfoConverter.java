package work;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import n5.t_2;

public final class SystemJobInfoConverter {
    public final ComponentName a;
    public final boolean c;
    public final t_2 b;

    static {
        t_2.b("SystemJobInfoConverter");
    }

    public SystemJobInfoConverter(Context context, t_2 logger, boolean multiPackage) {
        Context applicationContext = context.getApplicationContext();
        this.b = logger;
        // Builds the component from the application's package, so jobs always target
        // SystemJobService there.
        this.a = new ComponentName(applicationContext, SystemJobService.class);
        this.c = multiPackage;
    }
}
