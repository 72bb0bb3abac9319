// Stand-in for foundation's CoreTextField composable, as BasicTextField (app.core2.BasicTextFieldKt) calls it.
package app.core2;

import androidx.compose.foundation.text.KeyboardActions;

public final class TextFieldCore {
    private TextFieldCore() {
    }

    /**
     * Throws instead of composing the text field, unlike foundation's CoreTextField.
     */
    public static void render(w2.w_2 value, kb.c_2 onValueChange, h1.r_2 modifier, r2.o0 textStyle,
            w2.e0_2 visualTransformation, kb.c_2 onTextLayout, r.i_2 interactionSource, o1.j0_2 cursorBrush,
            boolean softWrap, int maxLines, int minLines, w2.k_2 imeOptions, KeyboardActions keyboardActions,
            boolean enabled, boolean readOnly, b1.k_2 decorationBox, t0.p_2 composer, int changed, int changed1) {
        throw new UnsupportedOperationException();
    }
}
