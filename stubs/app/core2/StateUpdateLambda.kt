// Stand-in for the text state's setter lambda ({ textState.value = it }) that ComposeLambda names StateUpdateLambda(state, kind).
package app.core2

class StateUpdateLambda(val state: t0.u0_2, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException()
}
