/*
 * BasicTextFieldKt.BasicTextField builds one of these at the end of each run and stores it as the
 * restart scope's callback. When called, it hands the composer back to BasicTextField with the
 * sixteen stored fields, so a rerun sees the same inputs as the run that built it.
 */
package app.core2;

import androidx.compose.foundation.text.KeyboardActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that re-runs BasicTextFieldKt.BasicTextField with the arguments captured when it
 * was built.
 */
public final class BasicTextFieldRestart implements Function2 {
    public final String value;
    public final kb.c_2 onValueChange;
    public final h1.r_2 modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final r2.o0 textStyle;
    public final KeyboardSettings keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final w2.e0_2 visualTransformation;
    /**
     * Holds the layoutCallback that BasicTextField resolved, which is either the caller's
     * onTextLayout or a remembered HexFormatter(1), so it may differ from the first call's
     * argument.
     */
    public final kb.c_2 onTextLayout;
    public final r.i_2 interactionSource;
    public final o1.j0_2 cursorBrush;
    public final b1.k_2 decorationBox;

    public BasicTextFieldRestart(String value, kb.c_2 onValueChange, h1.r_2 modifier, boolean enabled, boolean readOnly, r2.o0 textStyle,
            KeyboardSettings keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, w2.e0_2 visualTransformation,
            kb.c_2 onTextLayout, r.i_2 interactionSource, o1.j0_2 cursorBrush, b1.k_2 decorationBox, int changed) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.decorationBox = decorationBox;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // arg1 must be a t0.p_2, or the cast throws ClassCastException; arg2 is never read.
        t0.p_2 composer = (t0.p_2) arg1;
        // Change flags come from t0.q.E(1) rather than from the call that created this callback.
        int changed = t0.q.E(1);
        BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine,
                maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox, composer, changed);
        // Function2 needs an Object result, and the call itself yields nothing, so Unit.INSTANCE
        // is returned.
        return Unit.INSTANCE;
    }
}
