// Stand-in for foundation's text context-menu popup helpers under an R8 name (a = the menu composable).
package g0;

public final class m_2 {
    private m_2() {
    }

    public static void a(e0.g_2 state, e0.c_2 data, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
