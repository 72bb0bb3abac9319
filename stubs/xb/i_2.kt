// Stand-in for kotlinx.coroutines.flow.FlowCollector under its R8 name (h = emit; the two-argument h is emit with an explicit continuation).
package xb

interface i_2<T> {
    suspend fun h(value: T)

    fun h(value: T, continuation: ab.d_2<*>): Any? = throw UnsupportedOperationException()
}
