/*
 * Wraps a TerminalViewModel as a no-argument callback that reloads its data when invoked.
 */
package app.attendance3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final TerminalViewModel target;

    /**
     * The constructor takes the target first and the kind second, the reverse of the field order.
     */
    public CallbackAction(TerminalViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * All three kinds call loadData, so the kind only tells instances apart.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.loadData();
                break;
            case 1:
                this.target.loadData();
                break;
            default:
                this.target.loadData();
                break;
        }
        // Returning Unit.INSTANCE satisfies Function0's Object result.
        return Unit.INSTANCE;
    }
}
