package app.attendance3;

import app.attendance2.Composer;
import functions.Function2;
import kotlin.Unit;
import support.Navigation;

public final class SectionTitleInvoker implements Function2 {
    public final int $switch_table$ordinal;
    public final Navigation fs;

    public SectionTitleInvoker(Navigation navigation, int i) {
        this.$switch_table$ordinal = i;
        this.fs = navigation;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every case does the same thing. The ordinal only matters in the typed invoke below.
        switch (this.$switch_table$ordinal) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                break;
            case 1:
                invoke((Composer) obj, ((Number) obj2).intValue());
                break;
            case 2:
                invoke((Composer) obj, ((Number) obj2).intValue());
                break;
            case 3:
                invoke((Composer) obj, ((Number) obj2).intValue());
                break;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The ordinal picks the title: 0 Ajustes, 1 Empleados, 2 Horas, 3 Dispositivo, any other value
     * Fichajes.
     */
    public final void invoke(Composer composer, int i) {
        switch (this.$switch_table$ordinal) {
            case 0:
                // The body is skipped only when the composer reports that nothing changed. The
                // else branch must call skipToGroupEnd so the composer's group structure stays
                // balanced.
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    TerminalScreensKt.ScaffoldWithTitle("Ajustes", this.fs, false, null, composer, 6, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    TerminalScreensKt.ScaffoldWithTitle("Empleados", this.fs, false, null, composer, 6, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 2:
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    TerminalScreensKt.ScaffoldWithTitle("Horas", this.fs, false, null, composer, 6, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 3:
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    TerminalScreensKt.ScaffoldWithTitle("Dispositivo", this.fs, false, null, composer, 6, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    TerminalScreensKt.ScaffoldWithTitle("Fichajes", this.fs, false, null, composer, 6, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
    }
}
