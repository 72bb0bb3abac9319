// Stand-in for BasicTextField's SideEffect that syncs the field state with the given value.
package app.core2

class ValueSyncAction(val kind: Int, val value: w2.w_2, val state: Any?) : kb.a_2 {
    override fun invoke(): Any? = throw UnsupportedOperationException()
}
