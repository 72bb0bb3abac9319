// Stand-in for the admin screen's composable singletons (button contents) as app.update.ContentLambda reads them.
package admin;

public final class AdminComposableSingletons {
    public static final b1.k_2 launchButtonContent = null;
    public static final b1.k_2 stateButtonContent = null;

    private AdminComposableSingletons() {
    }
}
