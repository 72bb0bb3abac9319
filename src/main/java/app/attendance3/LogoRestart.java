/*
 * Holds the arguments of a Logo call so that Logo can run again with the same modifier and
 * $default.
 */
package app.attendance3;

/**
 * Restart lambda that invokes {@code TerminalScreensKt.Logo} again with updated change flags.
 */
public final class LogoRestart implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int $changed;
    public final int $default;

    public LogoRestart(androidx.compose.ui.Modifier modifier, int $changed, int $default) {
        this.modifier = modifier;
        this.$changed = $changed;
        this.$default = $default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        ((Integer)changedArg).getClass();
        // Bit 0 is set on the stored flags, which Compose reads as a forced recomposition, and the
        // result goes through updateChangedFlags. The incoming changed argument is only checked to
        // be an Integer.
        int updatedChangedParam = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 1);
        TerminalScreensKt.Logo(modifier, composer, updatedChangedParam, $default);
        return kotlin.Unit.INSTANCE;
    }
}
