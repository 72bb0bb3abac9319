// Stand-in for an R8-merged flow collector (foundation interaction tracking).
package b0;

public final class h0_2 implements kotlinx.coroutines.flow.FlowCollector<Object> {
    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        throw new UnsupportedOperationException();
    }

    public h0_2(Object first, Object second, Object third, Object owner, int kind) {
    }
}
