package app.core2;

import androidx.compose.foundation.text.KeyboardActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that re-runs PinEntryScreen.PinEntryContent with the arguments captured when it
 * was built.
 */
public final class LockScreenContent implements Function2 {
    public final String title;
    public final kb.c_2 onDismiss;
    public final h1.r_2 state;
    public final boolean enabled;
    public final boolean readOnly;
    public final r2.o0 colors;
    public final KeyboardSettings shape;
    public final KeyboardActions typography;
    public final boolean visible;
    public final int width;
    public final int height;
    public final w2.e0_2 padding;
    public final kb.c_2 onValueChange;
    public final r.i_2 icon;
    public final o1.j0_2 focusRequester;
    public final b1.k_2 contentDescription;

    public LockScreenContent(String s, kb.c_2 onDismiss, h1.r_2 r_22, boolean z, boolean z2, r2.o0 o0Var,
            KeyboardSettings shape, KeyboardActions typography, boolean z3, int i, int i2, w2.e0_2 e0_2Var,
            kb.c_2 function1, r.i_2 i_2Var, o1.j0_2 j0_2Var, b1.k_2 k_2Var, int i3) {
        this.title = s;
        this.onDismiss = onDismiss;
        this.state = r_22;
        this.enabled = z;
        this.readOnly = z2;
        this.colors = o0Var;
        this.shape = shape;
        this.typography = typography;
        this.visible = z3;
        this.width = i;
        this.height = i2;
        this.padding = e0_2Var;
        this.onValueChange = function1;
        this.icon = i_2Var;
        this.focusRequester = j0_2Var;
        this.contentDescription = k_2Var;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        t0.p_2 composer = (t0.p_2) arg1;
        // Change flags come from t0.q.E(1) rather than from the call that created this callback.
        int i = t0.q.E(1);
        PinEntryScreen.PinEntryContent(title, onDismiss, state, enabled, readOnly, colors, shape, typography, visible,
                width, height, padding, onValueChange, icon, focusRequester, contentDescription, composer, i);
        return Unit.INSTANCE;
    }
}
