// Stand-in for activity-result ActivityResultLauncher (K = launch), R8-merged with static helpers (a = Compose Dialog, i = a suspending foundation helper).
package m6;

public abstract class b_2 {
    public abstract void K(Object input);

    // a = the Compose Dialog composable (onDismissRequest, properties, content).
    public static void a(kb.a_2 onDismissRequest, g3.w_2 properties, b1.k_2 content, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }

    public static Object i(Object target, Object extra, kotlin.coroutines.Continuation<?> continuation) {
        throw new UnsupportedOperationException();
    }

    // k = Preconditions.checkNotNull with a message.
    public static Object k(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    // c = navigation-compose's LocalOwnersProvider (entry, saveable state holder, content).
    public static void c(Object entry, e1.c_2 saveableStateHolder, b1.k_2 content, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }

    // b = a Dp-pair (size) constructor outline.
    public static Object b(float width, float height) {
        throw new UnsupportedOperationException();
    }

    // d = a restartable composable body (value and content).
    public static void d(e1.c_2 value, b1.k_2 content, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }

    // c = a dialog destination's content host (entry, properties, content).
    public static void c(r4.d_2 entry, e1.c_2 properties, b1.k_2 content, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
