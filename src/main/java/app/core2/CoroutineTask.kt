/*
 * Runs one of three suspend bodies, chosen by kind, each written as an explicit state machine.
 * label records where to resume, and result and receiver carry values across each suspension.
 * invoke builds a fresh task through create and starts it at label 0, so each call gets its own
 * state. Kind 0 awaits p.l2_2.b, calls handler.c, then reads events from the scope until none
 * matches the first event, and finally calls handler.b. Kind 1 alternates the delegate block with
 * m6.a_2.k while ub.d0_2.u(context) is true, and kind 2 passes each non-null supplier value to the
 * sequence scope.
 */
package app.core2

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend lambda with three bodies selected by [kind]: a press tracker (0),
 * a block repeated while the context is active (1) and a value generator (2).
 */
class CoroutineTask : cb.RestrictedSuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume point. Kind 0 uses 1 after p.l2_2.b and 2 after scope.a. Kind 1 uses 1 after the
     * delegate, 2 after m6.a_2.k on the normal path and 3 after m6.a_2.k following a cancellation.
     * Kind 2 uses 1 after handing out an item. Any other value in a branch that cannot handle it
     * throws IllegalStateException.
     */
    var label: Int = 0

    /**
     * Written again before every suspension so a resumed call can reload it. In kind 2 it holds
     * the last item handed out, and a non-null value there lets generation continue after resume.
     */
    var result: Any? = null

    val kind: Int

    /**
     * Holds the context in kind 1, set once by the constructor and copied by create. Holds the
     * first event in kind 0, saved just before label 2. Holds the sequence scope in kind 2.
     */
    var receiver: Any? = null

    /**
     * Holds a b0.p1_2 handler for kind 0, a Function2 block for kind 1 and a SupplierLambda for
     * kind 2. create passes it unchanged to every copy.
     */
    val delegate: Any?

    constructor(context: CoroutineContext, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(completion) {
        // This constructor always produces kind 1, whatever block is passed.
        kind = 1
        receiver = context
        delegate = block as cb.RestrictedSuspendLambda
    }

    constructor(target: Any?, completion: Continuation<Any?>?, kind: Int) : super(completion) {
        this.kind = kind
        delegate = target
    }

    /**
     * Kinds 0 and 1 keep the received scope in result. Kind 2 keeps it in receiver.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        // Each branch returns a new task with label 0. The instance create is called on keeps its
        // own fields unchanged.
        when (kind) {
            0 -> {
                val task = CoroutineTask(delegate as b0.p1_2, completion, 0)
                task.result = value
                return task
            }
            1 -> {
                val task = CoroutineTask(
                    receiver as CoroutineContext,
                    delegate as Function2<Any?, Any?, Any?>,
                    completion
                )
                task.result = value
                return task
            }
            else -> {
                val task = CoroutineTask(delegate as androidx.lifecycle.SupplierLambda, completion, 2)
                task.receiver = value
                return task
            }
        }
    }

    /**
     * The task invoke is called on acts only as a template. Resuming with Unit at label 0 runs the
     * new copy until its first suspension or its end.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (kind) {
            0 -> return (create(value as a2.m0_2, completion as Continuation<Any?>) as CoroutineTask).invokeSuspend(Unit)
            1 -> return (create(value as a2.m0_2, completion as Continuation<Any?>) as CoroutineTask).invokeSuspend(Unit)
            else -> return (create(value as rb.g_2, completion as Continuation<Any?>) as CoroutineTask).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        when (kind) {
            0 -> {
                val handler = delegate as b0.p1_2
                var pending = outcome
                val scope: a2.m0_2
                val down: a2.x_2
                var awaiting: Boolean
                // When resumed after scope.a, the outcome is the event object itself, so the code
                // goes straight to the match check with awaiting set.
                if (label == 2) {
                    down = receiver as a2.x_2
                    scope = result as a2.m0_2
                    mb.a_2.M(pending)
                    awaiting = true
                } else {
                    if (label == 1) {
                        scope = result as a2.m0_2
                        mb.a_2.M(pending)
                    } else if (label == 0) {
                        mb.a_2.M(pending)
                        scope = result as a2.m0_2
                        result = scope
                        label = 1
                        // label is set to 1 before the call. An asynchronous resume therefore
                        // enters the label 1 branch, where the outcome is the event that p.l2_2.b
                        // produced.
                        pending = p.l2_2.b(scope, this, 2)
                        if (pending === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    down = pending as a2.x_2
                    handler.c()
                    awaiting = false
                }
                while (true) {
                    if (awaiting) {
                        // Keep waiting while the first pointer is still pressed
                        val changes = (pending as a2.o_2).a as List<*>
                        var stillPressed = false
                        for (index in 0 until changes.size) {
                            val change = changes[index] as a2.x_2
                            // Example: if down.a is id 7 and the changes are [(id 3, d true), (id
                            // 7, d false)], nothing matches. The handler's b then runs and the
                            // body ends. With (id 7, d true) present, the loop awaits the next
                            // event instead.
                            if (a2.w_2.e(change.a, down.a) && change.d) {
                                stillPressed = true
                                break
                            }
                        }
                        if (!stillPressed) {
                            handler.b()
                            return Unit
                        }
                        awaiting = false
                        continue
                    }
                    // Scope and first event are stored before suspending so the label 2 branch can
                    // rebuild both on resume.
                    result = scope
                    receiver = down
                    label = 2
                    pending = scope.a(a2.p_2.Main, this)
                    if (pending === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    awaiting = true
                }
            }
            1 -> {
                val context = receiver as CoroutineContext
                var scope: a2.m0_2?
                var cancellation: CancellationException? = null
                var step: Int
                // Maps the resume label to the next step. Label 0 starts at step 2, label 1 goes
                // on to step 3 and labels 2 and 3 loop back through step 0. A
                // CancellationException from mb.a_2.M on labels 1 and 2 is kept and routed to step
                // 1.
                when (label) {
                    0 -> {
                        mb.a_2.M(outcome)
                        scope = result as a2.m0_2
                        step = 2
                    }
                    1 -> {
                        scope = result as a2.m0_2
                        step = try {
                            mb.a_2.M(outcome)
                            3
                        } catch (e: CancellationException) {
                            cancellation = e
                            1
                        }
                    }
                    2 -> {
                        scope = result as a2.m0_2
                        step = try {
                            mb.a_2.M(outcome)
                            0
                        } catch (e: CancellationException) {
                            cancellation = e
                            1
                        }
                    }
                    3 -> {
                        scope = result as a2.m0_2
                        mb.a_2.M(outcome)
                        step = 0
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Step 2 checks the context and runs the delegate. Step 3 (the else branch) calls
                // m6.a_2.k after a normal delegate run. Step 1 handles a caught cancellation. Step
                // 0 loops back to step 2.
                while (true) {
                    when (step) {
                        0 -> step = 2
                        2 -> {
                            // This is the only normal exit: the repetition stops once
                            // ub.d0_2.u(context) returns false.
                            if (!ub.d0_2.u(context)) {
                                return Unit
                            }
                            var invoked: Any? = null
                            try {
                                result = scope
                                label = 1
                                // label is set to 1 before the call, so a suspended delegate
                                // resumes this task in the label 1 branch. The delegate receives
                                // this task as its continuation.
                                invoked = (delegate as Function2<Any?, Any?, Any?>).invoke(scope, this)
                            } catch (e: CancellationException) {
                                cancellation = e
                                step = 1
                                continue
                            }
                            if (invoked === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            step = 3
                        }
                        1 -> {
                            // Cancelled while the context is still active: wait for the gesture to end
                            if (!ub.d0_2.u(context)) {
                                // The kept cancellation is rethrown only when the context check
                                // fails. Otherwise m6.a_2.k is awaited with label 3 and the cycle
                                // restarts.
                                throw cancellation!!
                            }
                            result = scope
                            label = 3
                            if (m6.a_2.k(scope, a2.p_2.Final, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            step = 0
                        }
                        else -> {
                            try {
                                result = scope
                                label = 2
                                if (m6.a_2.k(scope, a2.p_2.Final, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                step = 0
                            } catch (e: CancellationException) {
                                cancellation = e
                                step = 1
                            }
                        }
                    }
                }
            }
            else -> {
                var next: Any? = null
                val sequenceScope: rb.g_2
                var yielded: Boolean
                when (label) {
                    0 -> {
                        mb.a_2.M(outcome)
                        sequenceScope = receiver as rb.g_2
                        yielded = false
                    }
                    1 -> {
                        next = result
                        sequenceScope = receiver as rb.g_2
                        mb.a_2.M(outcome)
                        yielded = true
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    if (yielded) {
                        // On resume from label 1, next holds the item just handed out. Being
                        // non-null, it lets the loop ask the supplier for another value.
                        if (next != null) {
                            yielded = false
                            continue
                        }
                        return Unit
                    }
                    val item = (delegate as androidx.lifecycle.SupplierLambda).invoke()
                    // The first null from the supplier ends generation. yielded set with a null
                    // next makes the loop return Unit.
                    if (item == null) {
                        next = null
                        yielded = true
                        continue
                    }
                    receiver = sequenceScope
                    result = item
                    label = 1
                    // The item and this continuation go to sequenceScope.b before suspending. A
                    // later resume re-enters at label 1 with result holding the item.
                    sequenceScope.b(this, item)
                    return COROUTINE_SUSPENDED
                }
            }
        }
    }

}
