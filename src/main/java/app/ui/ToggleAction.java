package app.ui;

public final class ToggleAction implements kb.a_2 {
    public final t0.u0_2 $temporalState;
    public final kb.c_2 $onToggle;
    public final boolean $isActiveState;

    public ToggleAction(t0.u0_2 temporalState, kb.c_2 onToggle, boolean isActiveState) {
        this.$temporalState = temporalState;
        this.$onToggle = onToggle;
        this.$isActiveState = isActiveState;
    }

    @Override
    public final Object invoke() {
        MenuAnchorType anchorType;
        // A new MenuAnchorType replaces the state before onToggle receives the negated flag, so the
        // state is already updated when the callback runs.
        anchorType = new MenuAnchorType();
        this.$temporalState.setValue(anchorType);
        this.$onToggle.invoke(!this.$isActiveState);
        return wa.o_2.a;
    }
}
