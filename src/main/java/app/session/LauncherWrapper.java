/*
 * Sends K's input to the ActivityResultLauncher in the holder's delegate field, reading that field
 * on each call so a later assignment takes effect.
 */
package app.session;

import androidx.activity.result.ActivityResultLauncher;

public final class LauncherWrapper extends m6.b_2 {
    public final LauncherHolder launcher;

    public LauncherWrapper(LauncherHolder launcher) {
        super();
        this.launcher = launcher;
    }

    @Override
    public final void K(Object input) {
        ActivityResultLauncher current = this.launcher.delegate;
        if (current != null) {
            current.launch(input);
            return;
        }
        // A launch made before delegate is set fails here instead of dropping the input.
        throw new IllegalStateException("Launcher has not been initialized");
    }
}
