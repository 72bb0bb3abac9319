/*
 * Acts as the resumption frame for UpdateCollector.emit. invokeSuspend stores the result, sets the
 * sign bit of label and calls emit again with itself as the continuation.
 */
package app.attendance3;

import app.update.UpdateCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public int label;
    public final UpdateCollector collector;

    public Object result;

    public StateContinuation(UpdateCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit lets emit tell this resumed call apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
