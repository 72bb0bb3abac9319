/*
 * Wraps a click callback as a two-argument composable function that draws one of three button
 * variants, chosen by a fixed kind. The generic invoke unboxes the composer and the changed bits
 * and hands them to the typed invoke. The typed invoke either emits the button with onClick and a
 * content lambda from ComposableSingletons, or skips the group when shouldExecute returns false.
 */
package app.attendance3;

import app.attendance2.Composer;
import app.ui.ButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonInvoker implements Function2 {
    public final int kind;
    public final Function0<Unit> onClick;

    public ButtonInvoker(int kind, Function0<Unit> onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // All three cases do the same cast and call, so kind has no effect at this level. obj must
        // be a Composer and obj2 a Number, or the casts throw ClassCastException.
        switch (this.kind) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                break;
            case 1:
                invoke((Composer) obj, ((Number) obj2).intValue());
                break;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The kind picks the button and its content: 0 ActionButton, 1 IconActionButton, any other
     * value ActionButton with different content. Each uses the same skip guard, and skipToGroupEnd
     * keeps the composer's groups balanced.
     */
    public final void invoke(Composer composer, int i) {
        switch (this.kind) {
            case 0:
                // shouldExecute receives bit 0 of i and whether the two lowest bits differ from 2.
                // For example, i = 2 gives 0 and false, while i = 3 gives 1 and true.
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    ButtonKt.ActionButton(this.onClick, null, false, null, null, null, ComposableSingletons.lambda$1869906859, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    ButtonKt.IconActionButton(this.onClick, null, false, null, null, null, null, null, ComposableSingletons.lambda$1931161120, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    ButtonKt.ActionButton(this.onClick, null, false, null, null, null, ComposableSingletons.lambda$n399439730, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
    }
}
