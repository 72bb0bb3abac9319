// Stand-in for the restart lambda of material3's Text (see app.ui.TextStyles.renderLabel).
package app.ui;

public final class LabelRestart implements kb.e_2 {
    /**
     * Drops all arguments, which Text's restart lambda keeps.
     */
    public LabelRestart(String text, h1.r_2 modifier, long color, long fontSize, v2.j_2 fontFamily,
            long letterSpacing, c3.k_2 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, r2.o0 style, int changed, int defaults) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new UnsupportedOperationException();
    }
}
