// Stand-in for an R8-named suspending target (f = its suspend call).
package w4;

public class m0_2 {
    public Object f(kotlin.coroutines.Continuation<?> continuation) {
        throw new UnsupportedOperationException();
    }
}
