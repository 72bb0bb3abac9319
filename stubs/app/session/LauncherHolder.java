// Stand-in for activity-compose's ActivityResultLauncherHolder (the delegate that LauncherWrapper launches through).
package app.session;

import androidx.activity.result.ActivityResultLauncher;

public final class LauncherHolder {
    public ActivityResultLauncher delegate;
}
