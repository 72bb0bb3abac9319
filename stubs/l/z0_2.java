// Stand-in for animation-core's InfiniteTransition under its R8 name (n = run).
package l;

public class z0_2 {
    public static Object n(z0_2 transition, kotlin.coroutines.Continuation<?> continuation) {
        throw new UnsupportedOperationException();
    }
}
