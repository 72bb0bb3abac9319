/*
 * Draws a text field from a plain String by keeping a remembered text-field value whose selection
 * and composition outlive each new string, rebuilding the shown value from the latest string,
 * working out IME options and line limits, and passing everything to TextFieldCore.render. Each
 * argument's check by the composer is packed into the flag words i4, i5 and i6, which decide
 * whether the body runs and which remembered objects are rebuilt. Both branches attach a
 * BasicTextFieldRestart holding the arguments to the restart scope, so the call can be repeated.
 */
package app.core2;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.State;

import app.storage.ActionLambda;
import app.storage.HexFormatter;

public abstract class BasicTextFieldKt {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        float size = 40;
        m6.b_2.b(size, size);
    }

    public static final void BasicTextField(String value, kb.c_2 onValueChange, h1.r_2 modifier, boolean enabled,
            boolean readOnly, r2.o0 textStyle, KeyboardSettings keyboardOptions, KeyboardActions keyboardActions, boolean singleLine,
            int maxLines, int minLines, w2.e0_2 visualTransformation, kb.c_2 onTextLayout, r.i_2 interactionSource, o1.j0_2 cursorBrush,
            b1.k_2 decorationBox, t0.p_2 composer, int changed) {
        composer.X(2026950908);
        // Each argument adds one of a pair of bits to its own 3-bit slot, the larger when the
        // composer check returns true: value adds 4 or 2, onValueChange adds 32 or 16, and so on.
        // The caller's changed bits are ORed in underneath.
        int i4 = changed | (composer.f(value) ? 4 : 2) | (composer.h(onValueChange) ? 32 : 16)
                | (composer.f(modifier) ? 256 : 128) | (composer.g(enabled) ? 2048 : 1024);
        int i5 = i4 | (composer.g(readOnly) ? 16384 : 8192) | (composer.f(textStyle) ? 131072 : 65536)
                | (composer.f(keyboardOptions) ? 1048576 : 524288) | (composer.f(keyboardActions) ? 8388608 : 4194304)
                | (composer.g(singleLine) ? 67108864 : 33554432) | (composer.d(maxLines) ? 536870912 : 268435456);
        // In i6, 0x180 and 0x30000 fill the slots between visualTransformation and
        // interactionSource and after cursorBrush with fixed bits, so onTextLayout and
        // decorationBox are never checked here.
        int i6 = 0x30000 | (composer.d(minLines) ? 4 : 2) | (composer.f(visualTransformation) ? 32 : 16) | 0x180
                | (composer.f(interactionSource) ? 2048 : 1024) | (composer.f(cursorBrush) ? 16384 : 8192);
        kb.c_2 layoutCallback;
        // The second argument is false only when bit 0 of i5 is clear, every i5 slot holds its
        // smaller bit, and i6 matches 74898. For example, changed 0 with every check false gives
        // i5 masked as 306783378 and i6 masked as 74898, so it is false.
        if (composer.O(i5 & 1, (0x12492493 & i5) != 306783378 || (i6 & 0x12493) != 74898)) {
            composer.T();
            t0.e_2 empty = t0.l_2.a;
            // onTextLayout is used only when bit 0 of changed is set and composer.y() is false;
            // otherwise a HexFormatter(1) remembered across calls takes its place.
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
                layoutCallback = onTextLayout;
            } else {
                Object objL = composer.L();
                if (objL == empty) {
                    objL = new HexFormatter(1);
                    composer.g0(objL);
                }
                layoutCallback = (kb.c_2) objL;
            }
            composer.q();
            Object objL2 = composer.L();
            if (objL2 == empty) {
                // Created once from the first value with selection 0; later values do not recreate
                // it.
                objL2 = t0.q.w(new w2.w_2(value, 0L, 6));
                composer.g0(objL2);
            }
            State textFieldValueState = (t0.u0_2) objL2;
            w2.w_2 current = (w2.w_2) textFieldValueState.getValue();
            long selection = current.b;
            r2.n0 composition = current.c;
            r2.g_2 text = new r2.g_2(value);
            // Rebuilt each call from the current value but the stored selection and composition,
            // so those survive a value change.
            w2.w_2 textFieldValue = new w2.w_2(text, selection, composition);
            boolean valueChanged = composer.f(textFieldValue);
            Object objL3 = composer.L();
            // A new ValueSyncAction is stored only when textFieldValue counts as changed or nothing is
            // stored yet.
            if (valueChanged || objL3 == empty) {
                objL3 = new ValueSyncAction(0, textFieldValue, textFieldValueState);
                composer.g0(objL3);
            }
            t0.q.g((kb.a_2) objL3, composer);
            // Bits 1 to 3 of i5 equal 4 only when value was flagged changed; lastTextValue then
            // restarts from the new value.
            boolean textChanged = (i5 & 0xe) == 4;
            Object objL4 = composer.L();
            if (textChanged || objL4 == empty) {
                objL4 = t0.q.w(value);
                composer.g0(objL4);
            }
            t0.u0_2 lastTextValue = (t0.u0_2) objL4;
            Object defaults = w2.k_2.g;
            int inputType = keyboardOptions.inputType;
            w2.l_2 typeHolder = new w2.l_2(inputType);
            // An inputType of 0 drops the holder, so resolvedType falls back to 1; any other
            // inputType passes through unchanged, so 3 stays 3.
            if (inputType == 0) {
                typeHolder = null;
            }
            int resolvedType = typeHolder != null ? typeHolder.a : 1;
            y2.b_2 locale = y2.b_2.c;
            w2.k_2 imeOptions = new w2.k_2(singleLine, 0, true, resolvedType, 1, locale);
            boolean multiLine = !singleLine;
            // When singleLine is true, maxLines and minLines are both forced to 1.
            int resolvedMinLines = singleLine ? 1 : minLines;
            int resolvedMaxLines = singleLine ? 1 : maxLines;
            // The non-short-circuit | keeps composer.f(lastTextValue) called even when the first test
            // is already true.
            boolean callbackChanged = (i5 & 0x70) == 32 | composer.f(lastTextValue);
            Object objL5 = composer.L();
            if (callbackChanged || objL5 == empty) {
                objL5 = new ActionLambda(onValueChange, textFieldValueState, lastTextValue, 1);
                composer.g0(objL5);
            }
            kb.c_2 onChange = (kb.c_2) objL5;
            // Shifting i6 up 9 bits moves its slots into the first flag word. For example,
            // visualTransformation's 32 becomes 16384 inside 0xe000, and interactionSource's 2048
            // becomes 0x100000 inside 0x380000. The second word takes keyboardActions' 8388608
            // down by 15 bits to 256.
            int shifted = i6 << 9;
            TextFieldCore.render(textFieldValue, onChange, modifier, textStyle, visualTransformation, layoutCallback, interactionSource, cursorBrush,
                    multiLine, resolvedMaxLines, resolvedMinLines, imeOptions, keyboardActions, enabled, readOnly,
                    decorationBox, composer,
                    i5 & 0x380 | i5 >> 6 & 0x1c00 | shifted & 0xe000 | 0x30000 | 0x380000 & shifted
                            | shifted & 0x1c00000,
                    i5 >> 15 & 0x380 | i5 & 0x1c00 | i5 & 0xe000 | 0x30000);
        } else {
            composer.R();
            layoutCallback = onTextLayout;
        }
        // The restart takes layoutCallback in place of onTextLayout, so when the remembered
        // HexFormatter was substituted, the repeated call receives that one.
        t0.n1_2 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new BasicTextFieldRestart(value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions,
                    keyboardActions, singleLine, maxLines, minLines, visualTransformation, layoutCallback, interactionSource, cursorBrush,
                    decorationBox, changed);
        }
    }
}
