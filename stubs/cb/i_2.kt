// Stand-in for the Kotlin compiler's SuspendLambda under its R8 name (the tree's cb.SuspendLambda; create as R8 typed it).
package cb

import kotlin.coroutines.Continuation

abstract class i_2(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion) {
    open fun create(value: Any?, completion: ab.d_2<*>): ab.d_2<*> = throw UnsupportedOperationException()
}
