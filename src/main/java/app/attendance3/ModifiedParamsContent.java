package app.attendance3;

/**
 * Restart lambda that invokes {@code TerminalScreensKt.Logo} again with updated change flags.
 */
public final class ModifiedParamsContent implements kb.e_2 {
    public final h1.r_2 modifier;
    public final int $changed;
    public final int $default;

    public ModifiedParamsContent(h1.r_2 parameter1, int parameter2, int parameter3) {
        modifier = parameter1;
        $changed = parameter2;
        $default = parameter3;
    }

    @Override
    public final Object invoke(Object parameter1, Object parameter2) {
        t0.p_2 composer = (t0.p_2)parameter1;
        ((Integer)parameter2).getClass();
        // Bit 0 is forced on in the flags passed back to Logo. The modifier and $default are
        // passed back unchanged.
        int updatedChangedParam = t0.q.E($changed | 1);
        TerminalScreensKt.Logo(modifier, composer, updatedChangedParam, $default);
        return wa.o_2.a;
    }
}
