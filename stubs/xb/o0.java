// Stand-in for kotlinx.coroutines.flow helpers under an R8 name (k = first).
package xb;

public final class o0 {
    private o0() {
    }

    public static Object k(Object flow, kotlin.coroutines.Continuation<?> continuation) {
        throw new UnsupportedOperationException();
    }
}
