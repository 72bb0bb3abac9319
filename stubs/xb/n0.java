// Stand-in for kotlinx.coroutines.flow helpers under an R8 name (k = collect with a collector).
package xb;

public final class n0 {
    private n0() {
    }

    public static Object k(Object flow, Object collector, kotlin.coroutines.Continuation<?> continuation) {
        throw new UnsupportedOperationException();
    }
}
