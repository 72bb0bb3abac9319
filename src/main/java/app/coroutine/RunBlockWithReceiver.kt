/*
 * A two-step state machine over label: the first resume runs block with receiver and this object
 * as its continuation, the second returns the resumed result, and any later resume throws.
 */
package app.coroutine

class RunBlockWithReceiver<T>(
    completion: ab.d_2<T>,
    val receiver: ab.d_2<*>,
    val block: kb.e_2
) : cb.g_2(completion) {

    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                mb.a_2.M(result)
                return block.invoke(receiver, this)
            }
            1 -> {
                label = 2
                mb.a_2.M(result)
                return result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }

}
