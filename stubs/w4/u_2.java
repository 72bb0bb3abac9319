// Stand-in for an R8-merged static holder (a = an activity-compose restartable body, b = Channel(...)).
package w4;

public final class u_2 {
    private u_2() {
    }

    public static void a(boolean flag, kb.a_2 action, t0.p_2 composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }

    // b = Channel(capacity, onBufferOverflow) in R8 order.
    public static Object b(int capacity, int defaults, wb.a_2 onBufferOverflow) {
        throw new UnsupportedOperationException();
    }

    // a_3 = a cached icon, as ScreenTextContent reads and stores it.
    public static t1.f_2 a_3;
}
