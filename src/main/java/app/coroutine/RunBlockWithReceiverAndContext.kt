/*
 * Runs block once with receiver under an explicit context, then passes the next resumed result
 * through unchanged; a third resume finds label at 2 and throws.
 */
package app.coroutine

class RunBlockWithReceiverAndContext<T>(
    completion: ab.d_2<T>,
    context: ab.i_2,
    val block: kb.e_2,
    val receiver: ab.d_2<*>
) : cb.ContinuationImpl(completion, context) {

    /**
     * Step counter: 0 means block has not run, 1 means it awaits block's result, and 2 means it is
     * finished.
     */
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
