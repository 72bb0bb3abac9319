/*
 * Runs one nested suspending call as a two-state coroutine. mode selects the call: ub.d0_2.j in
 * mode 0, and m6.a_2.l with a mode-specific block otherwise. label records whether the call has
 * started. When the call suspends, invokeSuspend returns COROUTINE_SUSPENDED; a later resume only
 * rethrows a failure and returns Unit. create makes a copy with the same scope, value and mode,
 * and invoke runs that copy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.core2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * scope and value go unchanged into the nested call, and create keeps mode, so every copy takes
 * the same branch.
 */
class MeasureCoroutine(
    @JvmField val scope: a2.c0_2,
    @JvmField val value: b0.p1_2,
    completion: Continuation<Any?>?,
    @JvmField val mode: Int,
) : SuspendLambda(2, completion),
    kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    // 0 before the nested call has been started, 1 once it has been started
    @JvmField
    var label: Int = 0

    /**
     * label is set to 1 before the nested call, so a resume after suspension goes to the second
     * branch and does not start the call again.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                val outcome = when (mode) {
                    0 -> ub.d0_2.j(
                        b0.l1_2(
                            scope,
                            value,
                            null,
                            0
                        ), this
                    )

                    1 -> m6.a_2.l(
                        scope,
                        b0.m1_2(value, null, 0),
                        this
                    )

                    else -> {
                        // Taken for any mode other than 0 and 1; runner1 and runner2 come from the
                        // same value with indexes 0 and 1.
                        val handler1 = b0.j1_2(value, 0)
                        val runner1 = b0.k1_2(value, 0)
                        val runner2 = b0.k1_2(value, 1)
                        val measure1 = b0.x_2(value, 1)
                        val pointer = b0.j2(handler1, 6)
                        val pass1 = b0.a_2(runner1, 18)
                        val pass2 = b0.h_2(24)
                        val result1 = kotlin.jvm.internal.w_2()
                        m6.a_2.l(
                            scope,
                            p.a0_2(
                                pass2, result1, null, pointer, measure1, runner2, pass1, null,
                            ), this
                        )
                    }
                }
                // If the nested call finishes without suspending, control falls through and
                // returns Unit in this same call.
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            // resumed after suspending: only a failure has to be rethrown
            1 -> result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(
        value: Any?, completion: kotlin.coroutines.Continuation<*>
    ): kotlin.coroutines.Continuation<Unit> = when (mode) {
        0 -> MeasureCoroutine(scope, this.value, completion as Continuation<Any?>, 0)
        1 -> MeasureCoroutine(scope, this.value, completion as Continuation<Any?>, 1)
        else -> MeasureCoroutine(scope, this.value, completion as Continuation<Any?>, 2)
    }

    /**
     * Returns invokeSuspend's result as is, so the caller sees COROUTINE_SUSPENDED when the nested
     * call suspends.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<*>) as MeasureCoroutine).invokeSuspend(
            Result.success(kotlin.Unit)
        )
}
