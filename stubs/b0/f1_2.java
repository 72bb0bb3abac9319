// Stand-in for foundation text helpers under an R8 name (h = getCursorRectInScroller, a = BasicText).
package b0;

public final class f1_2 {
    private f1_2() {
    }

    public static Object h(Object scope, Object cursorOffset, Object transformedText, Object textLayoutResult,
            boolean rtl, Object textFieldWidth) {
        throw new UnsupportedOperationException();
    }

    public static void a(String text, h1.r_2 modifier, r2.o0 style, int overflow, boolean softWrap, int maxLines,
            int minLines, t0.p_2 composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }
}
