package app.attendance3;

/**
 * Restart lambda that invokes {@code TerminalScreensKt.Logo} again with updated change flags.
 */
public final class ModifiedParamsContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int $changed;
    public final int $default;

    public ModifiedParamsContent(androidx.compose.ui.Modifier parameter1, int parameter2, int parameter3) {
        modifier = parameter1;
        $changed = parameter2;
        $default = parameter3;
    }

    @Override
    public final Object invoke(Object parameter1, Object parameter2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)parameter1;
        ((Integer)parameter2).getClass();
        // Bit 0 is forced on in the flags passed back to Logo. The modifier and $default are
        // passed back unchanged.
        int updatedChangedParam = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 1);
        TerminalScreensKt.Logo(modifier, composer, updatedChangedParam, $default);
        return kotlin.Unit.INSTANCE;
    }
}
