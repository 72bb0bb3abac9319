package app.ui;

import kotlin.Unit;

public final class ToggleAction implements kb.a_2 {
    public final t0.u0_2 $anchorTypeState;
    public final kb.c_2 $onExpandedChange;
    public final boolean $expanded;

    public ToggleAction(t0.u0_2 anchorTypeState, kb.c_2 onExpandedChange, boolean expanded) {
        this.$anchorTypeState = anchorTypeState;
        this.$onExpandedChange = onExpandedChange;
        this.$expanded = expanded;
    }

    @Override
    public final Object invoke() {
        MenuAnchorType anchorType;
        // A new MenuAnchorType replaces the state before onExpandedChange receives the negated flag, so the
        // state is already updated when the callback runs.
        anchorType = new MenuAnchorType();
        this.$anchorTypeState.setValue(anchorType);
        this.$onExpandedChange.invoke(!this.$expanded);
        return Unit.INSTANCE;
    }
}
