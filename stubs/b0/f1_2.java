// Stand-in for foundation's text-field scroll helpers under an R8 name (h = getCursorRectInScroller).
package b0;

public final class f1_2 {
    private f1_2() {
    }

    public static Object h(Object scope, Object cursorOffset, Object transformedText, Object textLayoutResult,
            boolean rtl, Object textFieldWidth) {
        throw new UnsupportedOperationException();
    }
}
