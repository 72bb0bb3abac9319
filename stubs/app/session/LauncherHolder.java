// Stand-in for activity-compose's ActivityResultLauncherHolder (the delegate that LauncherWrapper launches through).
package app.session;

public final class LauncherHolder {
    public e.d_2 delegate;
}
