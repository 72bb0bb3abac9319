// Stand-in for kotlinx.coroutines builder helpers under an R8 name (z = launch, b = CoroutineScope(), j = coroutineScope, u = isActive).
package ub;

import kotlin.coroutines.CoroutineContext;

public final class d0_2 {
    private d0_2() {
    }

    public static b0_2 b(CoroutineContext context) {
        throw new UnsupportedOperationException();
    }

    public static y1_2 z(b0_2 scope, CoroutineContext context, Object start, kb.e_2 block, int mask) {
        throw new UnsupportedOperationException();
    }

    public static Object j(kb.e_2 block, kotlin.coroutines.Continuation<?> continuation) {
        throw new UnsupportedOperationException();
    }

    // j with a block typed as the public Function2.
    public static Object j(kotlin.jvm.functions.Function2<?, ?, ?> block, kotlin.coroutines.Continuation<?> continuation) {
        throw new UnsupportedOperationException();
    }

    public static boolean u(CoroutineContext context) {
        throw new UnsupportedOperationException();
    }

    // D = runBlocking(context, block).
    public static Object D(CoroutineContext context, Object block) {
        throw new UnsupportedOperationException();
    }
}
