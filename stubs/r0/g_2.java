// Stand-in for an R8-merged static holder (a = an activity-compose composable taking an action).
package r0;

public final class g_2 {
    private g_2() {
    }

    public static void a(boolean flag, kb.a_2 action, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
