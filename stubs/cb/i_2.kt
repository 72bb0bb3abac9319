// Stand-in for the Kotlin compiler's SuspendLambda under its R8 name (the tree's cb.SuspendLambda).
package cb

import kotlin.coroutines.Continuation

abstract class i_2(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion)
