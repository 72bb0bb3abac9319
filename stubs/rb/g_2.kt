// Stand-in for kotlin.sequences.SequenceScope under its R8 name (b = yield, in R8 order).
package rb

abstract class g_2 {
    abstract fun b(continuation: kotlin.coroutines.Continuation<*>, value: Any?): Any?
}
