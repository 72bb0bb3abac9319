// Stand-in for an R8-named suspending target (a = its suspend call).
package w4;

public class g_2 {
    public Object a(kotlin.coroutines.Continuation<?> continuation) {
        throw new UnsupportedOperationException();
    }
}
