// Stand-in for animation-core's Transition under an invented name (a = transition state, a.c() = currentState, d = targetState).
package app.lib;

public class t1_2 {
    public StateHolder a;
    public androidx.compose.runtime.MutableState<Object> d;

    /** The transition state (c = currentState). */
    public static class StateHolder {
        public Object c() {
            throw new UnsupportedOperationException();
        }
    }
}
