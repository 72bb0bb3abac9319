// Stand-in for MutableStateFlow(value).
package state

object Flows {
    fun mutableOf(value: Any?): Any? = kotlinx.coroutines.flow.MutableStateFlow(value)
}
