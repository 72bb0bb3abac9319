// Stand-in for the update-state collector whose emit StateContinuation re-enters (no job runs it).
package app.update;

public class UpdateCollector {
    public Object emit(Object value, Object continuation) {
        throw new UnsupportedOperationException();
    }
}
