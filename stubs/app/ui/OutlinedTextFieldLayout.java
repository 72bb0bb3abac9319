// Stand-in for material3's OutlinedTextFieldLayout composable (see app.ui.ListRenderer).
package app.ui;

public final class OutlinedTextFieldLayout {
    private OutlinedTextFieldLayout() {
    }

    /**
     * Throws; material3's OutlinedTextFieldLayout lays out the field's slots.
     */
    public static void render(kb.e_2 textField, kb.f_2 placeholder, kb.e_2 label, kb.e_2 leading, kb.e_2 trailing,
            kb.e_2 prefix, kb.e_2 suffix, boolean singleLine, ListStyle colors, r0.c0_2 animationProgress,
            kb.c_2 onLabelMeasured, b1.k_2 container, kb.e_2 supporting, t.t0_2 paddingValues, t0.p_2 composer,
            int changed, int changed1) {
        throw new UnsupportedOperationException();
    }
}
