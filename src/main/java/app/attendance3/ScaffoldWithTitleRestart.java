/*
 * Stores the label, style, enabled flag, click callback and both flag words of a ScaffoldWithTitle
 * call, and passes them back unchanged when invoked.
 */
package app.attendance3;

/**
 * Restart lambda that invokes {@code TerminalScreensKt.ScaffoldWithTitle} again with updated
 * change flags.
 */
public final class ScaffoldWithTitleRestart implements kb.e_2 {
    public final String label;
    public final r4.v_2 style;
    public final boolean enabled;
    public final kb.a_2 onClick;
    public final int $changed;
    public final int $default;

    public ScaffoldWithTitleRestart(String label, r4.v_2 style, boolean enabled, kb.a_2 onClick, int $changed, int $default) {
        this.label = label;
        this.style = style;
        this.enabled = enabled;
        this.onClick = onClick;
        this.$changed = $changed;
        this.$default = $default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        t0.p_2 composer = (t0.p_2)composerArg;
        ((Integer)changedArg).getClass();
        // The stored $changed gets bit 0 set before t0.q.E is applied; the second argument must be
        // an Integer, but its value is not used.
        int updatedChangedParam = t0.q.E($changed | 1);
        TerminalScreensKt.ScaffoldWithTitle(label, style, enabled, onClick, composer, updatedChangedParam, $default);
        return wa.o_2.a;
    }
}
