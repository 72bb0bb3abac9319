// Stand-in for kotlinx.coroutines.flow.Flow under its R8 name (a = collect).
package xb

interface o_2 {
    fun a(collector: Any?, continuation: ab.d_2<*>): Any?

    suspend fun a(collector: i_2<Any?>): Any? = throw UnsupportedOperationException()
}
