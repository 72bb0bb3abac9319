/*
 * Wraps a NavHostController as a composable two-argument function that draws a titled scaffold for
 * one admin section. The generic invoke unboxes the composer and the changed bits. The typed
 * invoke then either calls ScaffoldWithTitle with the Spanish title chosen by kind, or skips to
 * the end of the current group when shouldExecute returns false.
 */
package app.attendance3;

import app.attendance2.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.navigation.NavHostController;

public final class SectionTitleInvoker implements Function2 {
    public final int kind;
    public final NavHostController navigation;

    public SectionTitleInvoker(NavHostController navigation, int kind) {
        this.kind = kind;
        this.navigation = navigation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every case does the same thing. The kind only matters in the typed invoke below.
        switch (this.kind) {
            case 0:
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                break;
            case 1:
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                break;
            case 2:
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                break;
            case 3:
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                break;
            default:
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The kind picks the title: 0 Ajustes, 1 Empleados, 2 Horas, 3 Dispositivo, any other value
     * Fichajes.
     */
    public final void invoke(Composer composer, int changed) {
        switch (this.kind) {
            case 0:
                // shouldExecute receives bit 0 of changed and whether the two lowest bits differ
                // from 2. For example, changed = 3 gives 1 and true, and changed = 2 gives 0 and
                // false.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The trailing false, null, 6 and 12 are identical in every case, so the title
                    // string is the only thing that varies between sections.
                    TerminalScreensKt.ScaffoldWithTitle("Ajustes", this.navigation, false, null, composer, 6, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TerminalScreensKt.ScaffoldWithTitle("Empleados", this.navigation, false, null, composer, 6, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 2:
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TerminalScreensKt.ScaffoldWithTitle("Horas", this.navigation, false, null, composer, 6, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 3:
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TerminalScreensKt.ScaffoldWithTitle("Dispositivo", this.navigation, false, null, composer, 6, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            // Every kind outside 0 to 3 lands here and shows Fichajes.
            default:
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TerminalScreensKt.ScaffoldWithTitle("Fichajes", this.navigation, false, null, composer, 6, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
    }
}
