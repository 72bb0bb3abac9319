// Stand-in for Compose runtime's static helpers under an R8 name (E = updateChangedFlags, a = CompositionLocalProvider, w = mutableStateOf, g = SideEffect, t = monotonicFrameClock, n = rememberCoroutineScope, A = rememberUpdatedState, d = DisposableEffect, p = derivedStateOf, f = LaunchedEffect, e = LaunchedEffect(key1, key2), C / u / y = Updater set / set key hash / reconcile).
package t0;

public final class q {
    private q() {
    }

    public static int E(int flags) {
        return flags;
    }

    public static void a(Object providedValue, Object content, p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }

    public static Object n(p_2 composer) {
        throw new UnsupportedOperationException();
    }

    public static r2_2 A(Object value, p_2 composer) {
        throw new UnsupportedOperationException();
    }

    public static void d(Object key, Object effect, p_2 composer) {
        throw new UnsupportedOperationException();
    }

    public static r2_2 p(Object calculation) {
        throw new UnsupportedOperationException();
    }

    public static void f(Object key, Object effect, p_2 composer) {
        throw new UnsupportedOperationException();
    }

    public static u0_2 w(Object value) {
        throw new UnsupportedOperationException();
    }

    public static void g(kb.a_2 effect, p_2 composer) {
        throw new UnsupportedOperationException();
    }

    public static FrameClock t(kotlin.coroutines.CoroutineContext context) {
        throw new UnsupportedOperationException();
    }

    public static void e(Object key1, Object key2, Object block, p_2 composer) {
        throw new UnsupportedOperationException();
    }

    public static void C(Object value, Object block, p_2 composer) {
        throw new UnsupportedOperationException();
    }

    public static void u(p_2 composer, int hash, Object block) {
        throw new UnsupportedOperationException();
    }

    public static void y(p_2 composer, Object block) {
        throw new UnsupportedOperationException();
    }

    /** The monotonic frame clock (a = withFrameNanos, in R8 order). */
    public static class FrameClock {
        public Object a(kotlin.coroutines.Continuation<?> continuation, Object onFrame) {
            throw new UnsupportedOperationException();
        }
    }

    // B = write a slot through the writer.
    public static void B(app.attendance2.h2_2 writer, int slot, Object value) {
        throw new UnsupportedOperationException();
    }
}
