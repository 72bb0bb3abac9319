// Stand-in for Kotlin's ContinuationImpl (cb.c_2) under the invented name cb.ContextContinuationBase.
package cb;

public abstract class ContextContinuationBase {
    public ContextContinuationBase(continuation.Continuation2 completion) {
    }

    public abstract Object invokeSuspend(Object result);
}
