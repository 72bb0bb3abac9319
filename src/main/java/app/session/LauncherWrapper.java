package app.session;

public final class LauncherWrapper extends m6.b_2 {
    public final LauncherHolder launcher;

    public LauncherWrapper(LauncherHolder launcher) {
        super();
        this.launcher = launcher;
    }

    @Override
    public final void K(Object input) {
        e.d_2 current = this.launcher.delegate;
        // A delegate that was never set makes the launch fail loudly here instead of being
        // dropped.
        if (current != null) {
            current.K(input);
            return;
        }
        throw new IllegalStateException("Launcher has not been initialized");
    }
}
