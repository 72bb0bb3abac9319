/*
 * Runs whatever action callbackState holds at the moment b() is called, so changing the state's
 * value changes the action without building a new callback.
 */
package app.session;

import b.s_2;

import androidx.compose.runtime.MutableState;

public final class BackCallback extends s_2 {
    public final MutableState callbackState;

    public BackCallback(boolean enabled, MutableState state) {
        super(enabled);
        this.callbackState = state;
    }

    @Override
    public final void b() {
        ((kb.a_2) this.callbackState.getValue()).invoke();
    }
}
