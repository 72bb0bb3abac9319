// Stand-in for kotlinx.coroutines' Deferred/Job implementation under its R8 name (n = await).
package ub;

public class t_2 {
    public Object n(kotlin.coroutines.Continuation<?> continuation) {
        throw new UnsupportedOperationException();
    }
}
