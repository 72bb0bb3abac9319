// Stand-in for navigation-compose's ComposeNavigator under its R8 name (c = isPop state, b() = navigator state, b().c = markTransitionComplete).
package app.navigation.compose;

public class i_2 {
    public t0.u0_2 c;

    public NavState b() {
        throw new UnsupportedOperationException();
    }

    /** The navigator state (c = markTransitionComplete). */
    public static class NavState {
        public void c(r4.d_2 entry) {
            throw new UnsupportedOperationException();
        }
    }
}
