/*
 * Writes a fixed value into the held t0.u0_2 through setValue when invoked: index 0 writes null,
 * every other index writes Boolean.FALSE, and each call returns wa.o_2.a.
 */
package app.attendance3;

public final class StateResetAction implements kb.a_2 {
    public final int index;
    public final t0.u0_2 state;

    public StateResetAction(t0.u0_2 state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                state.setValue(null);
                break;
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return wa.o_2.a;
    }
}
