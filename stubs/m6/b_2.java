// Stand-in for activity-result ActivityResultLauncher (K = launch), as app.session.LauncherWrapper extends it.
package m6;

public abstract class b_2 {
    public abstract void K(Object input);
}
