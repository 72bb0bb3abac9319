// Stand-in for an R8-merged static helper class (M = kotlin.ResultKt.throwOnFailure, and other outlined helpers).
package mb;

public final class a_2 {
    private a_2() {
    }

    public static void M(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    // O = the trace-section label helper of WorkManager's launchOperation.
    public static String O(String label) {
        return label;
    }

    // z = foundation's isSelectionHandleInVisibleBound(manager, isStartHandle).
    public static boolean z(Object manager, boolean isStartHandle) {
        throw new UnsupportedOperationException();
    }

    // J = an outlined packed-offset conversion.
    public static long J(long value) {
        throw new UnsupportedOperationException();
    }

    public static kotlin.sequences.Sequence<Object> t(Object destination) {
        return kotlin.sequences.SequencesKt.emptySequence();
    }
}
