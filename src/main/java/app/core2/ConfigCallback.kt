/*
 * Runs one of five branches chosen by kind, casting the single argument to the type that branch
 * expects, so an argument of another type throws ClassCastException. Kinds 0 to 2 update fields of
 * the shared state object. Kinds 3 and above pass the action's a to state.r.V.
 */
package app.core2

class ConfigCallback(
    val state: b0.i1_2,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val coordinates = argument as e2.u_2
                val layoutResult = state.d()
                // When state.d() returns null, the coordinates are dropped.
                if (layoutResult != null) {
                    layoutResult.c = coordinates
                }
            }

            1 -> {
                val enabled = argument as Boolean
                state.q_2.value = enabled
            }

            2 -> {
                val handleVisible = state.t
                val value = argument as w2.w_2
                val text = value.a.b
                val current = state.j
                // When state.j is null, the text is compared against null. A changed text resets
                // the handle and clears exactly one flag: t if it was set, otherwise s.
                if (text != current?.b) {
                    val handleState = HandleState.None
                    state.k.value = handleState
                    if (handleVisible.value as Boolean) {
                        handleVisible.value = false
                    } else {
                        state.s.value = false
                    }
                }
                // This part runs whether or not the text changed. The same range goes to f and
                // then to e before state.u receives the new value.
                val range = r2.n0.b
                state.f(range)
                state.e(range)
                state.u.invoke(value)

                val scope = state.b
                val recomposer = scope.a
                if (recomposer != null) {
                    recomposer.s(scope, null)
                }
            }

            3 -> {
                val action = argument as w2.j_2
                state.r.V(action.a)
            }

            else -> {
                val action = argument as w2.j_2
                // Unlike kind 3, this returns the call's result instead of Unit.
                return state.r.V(action.a)
            }
        }
        // Kinds 0 to 3 all end here with Unit.
        return Unit
    }
}
