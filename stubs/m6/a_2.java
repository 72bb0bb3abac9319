// Stand-in for an R8-merged static holder (l = awaitEachGesture-style pointer input runner, k = awaitAllPointersUp-style step, N = a string helper).
package m6;

public final class a_2 {
    private a_2() {
    }

    public static Object l(a2.c0_2 scope, Object block, kotlin.coroutines.Continuation<?> continuation) {
        throw new UnsupportedOperationException();
    }

    // l on a scope typed as the public PointerInputScope.
    public static Object l(androidx.compose.ui.input.pointer.PointerInputScope scope, Object block,
            kotlin.coroutines.Continuation<?> continuation) {
        throw new UnsupportedOperationException();
    }

    public static Object k(a2.m0_2 scope, a2.p_2 pass, kotlin.coroutines.Continuation<?> continuation) {
        throw new UnsupportedOperationException();
    }

    // N = a string-to-annotated-string helper used by semantics copies.
    public static Object N(String text) {
        return text;
    }

    // N = listOf(element) for a non-string element.
    public static java.util.List<Object> N(Object element) {
        return java.util.Collections.singletonList(element);
    }

    // E = previous value of a server timestamp; A = local write time of a server timestamp.
    public static h9.f2_2 E(h9.f2_2 value) {
        throw new UnsupportedOperationException();
    }

    public static h9.f2_2.TimestampProto A(h9.f2_2 value) {
        throw new UnsupportedOperationException();
    }

    // e = Throwable.addSuppressed.
    public static void e(Throwable cause, Throwable error) {
        throw new UnsupportedOperationException();
    }

    // d, c = restartable composable bodies (modifier and content; list and keys).
    public static void d(h1.r_2 modifier, b1.k_2 content, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }

    public static void c(java.util.List<?> items, java.util.Collection<?> keys, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
