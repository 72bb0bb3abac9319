/*
 * Captures a switch's checked state, change callback, modifier, enabled flag and colors, and on
 * each invoke renders them through SwitchLayout.render.
 */
package app.ui;

import kotlin.Unit;

public final class SwitchAction implements kb.e_2 {
    public final boolean $checked;
    public final kb.c_2 $onCheckedChange;
    public final h1.r_2 $modifier;
    public final boolean $enabled;
    public final SwitchStyle $colors;

    public SwitchAction(boolean checked, kb.c_2 onCheckedChange, h1.r_2 modifier, boolean enabled,
            SwitchStyle colors, int flags) {
        this.$checked = checked;
        this.$onCheckedChange = onCheckedChange;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$colors = colors;
    }

    @Override
    public final Object invoke(Object c, Object o) {
        t0.p_2 composer;
        composer = (t0.p_2) c;
        ((Integer) o).getClass();
        // The flag word is t0.q.E(1) on every call. The argument o must be a non-null Integer, or
        // the cast or the getClass call throws.
        SwitchLayout.render(
                this.$checked, this.$onCheckedChange, this.$modifier,
                this.$enabled, this.$colors, composer, t0.q.E(1)
        );
        return Unit.INSTANCE;
    }
}
