// Stand-in for the activity-result registry's launcher (K = launch) held by app.session.LauncherHolder.
package e;

public abstract class d_2 {
    public abstract void K(Object input);
}
