/*
 * Suspend lambda base with a fixed arity of 2 whose toString describes the lambda until a
 * completion is attached, then shows the continuation form.
 */
package cb

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class RestrictedSuspendLambda(
    completion: Continuation<Any?>?
) : g_2(completion), FunctionBase<Any?> {
    final override val arity: Int = 2

    final override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
