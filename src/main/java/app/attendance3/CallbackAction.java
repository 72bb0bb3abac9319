package app.attendance3;

import functions.Function0;
import runtime.Unit;

public final class CallbackAction implements Function0 {
    public final int $switch_table$ordinal;
    public final TerminalViewModel target;

    public CallbackAction(TerminalViewModel terminalViewModel, int i) {
        this.$switch_table$ordinal = i;
        this.target = terminalViewModel;
    }

    /**
     * All three ordinals call loadData, so the ordinal only tells instances apart.
     */
    @Override // functions.Function0
    public final Object invoke() {
        switch (this.$switch_table$ordinal) {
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
        return Unit.INSTANCE;
    }
}
