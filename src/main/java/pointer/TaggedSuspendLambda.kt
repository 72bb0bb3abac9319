/*
 * Runs one of eighteen coroutine bodies as a state machine, picking the body by variant and
 * keeping the resume point in label. invoke calls create to build a fresh instance with the same
 * variant and captured receiver, then starts it with invokeSuspend(Unit). Most bodies store the
 * next label before a suspending call and return COROUTINE_SUSPENDED when that call suspends. The
 * later resume re-enters invokeSuspend and lands on the matching branch. Variants 11 and 12 use
 * label as a plain index instead of a resume point, and variant 8 takes its receiver from create's
 * first argument.
 */
package pointer

import android.widget.Magnifier
import androidx.work.CoroutineWorker
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Several suspend lambda bodies merged into one class; [variant] selects the body,
 * [receiver] holds the captured object and [label] the resume point.
 */
class TaggedSuspendLambda : cb.i_2, Function2<Any?, Any?, Any?> {

    /**
     * Fixed at construction: 8 from the two-argument constructor, otherwise the value passed in.
     * Any value outside 0..16 runs the last body of invokeSuspend.
     */
    val variant: Int
    /**
     * Each body casts this to the type it expects. Variant 8 writes the scope back here before
     * every suspension so that the resumed call can cast it again.
     */
    var receiver: Any? = null
    /**
     * Starts at 0. For most variants it is the resume point, and a value with no matching branch
     * makes those bodies throw IllegalStateException. Variants 11 and 12 read it as an index
     * instead.
     */
    var label: Int = 0

    /**
     * In this class only create's variant 8 branch uses this constructor. It leaves receiver null,
     * and create assigns receiver afterwards.
     */
    constructor(arity: Int, completion: ab.d_2<*>?) : super(arity, completion) {
        variant = 8
    }

    /**
     * Captures the receiver for variants that need no extra state; the arity passed up is always
     * 2.
     */
    constructor(receiver: Any?, completion: ab.d_2<*>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.receiver = receiver
    }

    /**
     * Puts an index into label, so the instance starts with a nonzero label. create uses this form
     * only for variants 11 and 12, whose bodies never branch on label.
     */
    constructor(state: p.x1_2, index: Int, completion: ab.d_2<*>?, variant: Int) : super(2, completion) {
        this.variant = variant
        receiver = state
        label = index
    }

    /**
     * Copies variant and receiver into a new instance. value is ignored except by variant 8, which
     * stores it as the new receiver. Variants 11 and 12 also pass the current label, so their
     * index carries over into the copy.
     */
    override fun create(value: Any?, completion: ab.d_2<*>): ab.d_2<*> =
        when (variant) {

            0 -> TaggedSuspendLambda(receiver, completion, 0)

            1 -> TaggedSuspendLambda(receiver, completion, 1)

            2 -> TaggedSuspendLambda(receiver, completion, 2)

            3 -> TaggedSuspendLambda(receiver, completion, 3)

            4 -> TaggedSuspendLambda(receiver, completion, 4)

            5 -> TaggedSuspendLambda(receiver, completion, 5)

            6 -> TaggedSuspendLambda(receiver, completion, 6)

            7 -> TaggedSuspendLambda(receiver, completion, 7)

            8 -> {
                val lambda = TaggedSuspendLambda(2, completion)
                lambda.receiver = value
                lambda
            }

            9 -> TaggedSuspendLambda(receiver, completion, 9)

            10 -> TaggedSuspendLambda(receiver, completion, 10)

            11 -> TaggedSuspendLambda(receiver as v.s_2, label, completion, 11)

            12 -> TaggedSuspendLambda(receiver as w.u_2, label, completion, 12)

            13 -> TaggedSuspendLambda(receiver, completion, 13)

            14 -> TaggedSuspendLambda(receiver, completion, 14)

            15 -> TaggedSuspendLambda(receiver, completion, 15)

            16 -> TaggedSuspendLambda(receiver, completion, 16)

            else -> TaggedSuspendLambda(receiver, completion, 17)

        }

    /**
     * p2 must be the completion continuation. The return value is either the body's own result or
     * COROUTINE_SUSPENDED, taken from the first invokeSuspend pass.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as ab.d_2<*>) as TaggedSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {

            // Before calling the handler, label is set to 2 rather than 1. Both 1 and 2 resume
            // into the same exit branch.
            0 -> {
                val node = receiver as SuspendingPointerInputNode
                when (label) {
                    0 -> {
                        mb.a_2.M(result)
                        val handler = node.pointerInputEventHandler
                        label = 2
                        if (handler.invoke(node, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1, 2 -> {
                        mb.a_2.M(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Single-step body: if the call suspends, the resume at label 1 simply returns Unit.
            1 -> {
                when (label) {
                    0 -> {
                        mb.a_2.M(result)
                        val target = receiver as k0.h_2
                        label = 1
                        if (ub.d0_2.j(a4.k_2(target, null, 3), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        mb.a_2.M(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            2 -> {
                when (label) {
                    0 -> {
                        mb.a_2.M(result)
                        val target = receiver as l.z0_2
                        label = 1
                        if (l.z0_2.n(target, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        mb.a_2.M(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // value is the result of xb.o0.k on the first pass and the resume result on a later
            // pass. Both paths reach the cast below with the same value.
            3 -> {
                var value = result
                when (label) {
                    0 -> {
                        mb.a_2.M(result)
                        val flow = (receiver as l8.a_2).c.o()
                        label = 1
                        value = xb.o0.k(flow, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        mb.a_2.M(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Falls back to the shared empty value when the flow yielded nothing
                val first = value as b4.b_2?
                return if (first != null) first.a() else emptyMap<Any?, Any?>()
            }

            4 -> {
                when (label) {
                    0 -> {
                        mb.a_2.M(result)
                        // Fresh refs are created on every start and handed to the collector, so
                        // anything it records lasts for that run only. Whatever k returns, this
                        // body reports suspension and finishes only when it is resumed at label 1.
                        val firstRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                        val secondRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                        val thirdRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                        val owner = receiver as n.z_2
                        val flow = owner.u.a
                        val collector = b0.h0_2(firstRef, secondRef, thirdRef, owner, 1)
                        label = 1
                        xb.n0.k(flow, collector, this)
                        return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        mb.a_2.M(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            5 -> {
                when (label) {
                    0 -> {
                        mb.a_2.M(result)
                        val target = receiver as n.f0_2
                        label = 1
                        if (m6.b_2.i(target, null, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        mb.a_2.M(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            6 -> {
                val node = receiver as n.q0_2
                // Resuming at label 1 goes straight back into the loop
                var awaitUpdate = true
                when (label) {
                    0 -> {
                        mb.a_2.M(result)
                    }

                    1 -> {
                        mb.a_2.M(result)
                        awaitUpdate = false
                    }

                    // A resume after the frame wait finishes that iteration: the magnifier is
                    // updated, then control falls through to the channel wait below.
                    2 -> {
                        mb.a_2.M(result)
                        val magnifier = node.z
                        if (magnifier != null) {
                            (magnifier.b as Magnifier).update()
                        }
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // From label 0 and label 2 the code waits here before entering the loop. When E is
                // null the wait is skipped.
                if (awaitUpdate) {
                    val channel = node.E
                    if (channel != null) {
                        label = 1
                        if (channel.h(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                // Refreshes the magnifier on every frame, then waits for the next update signal
                while (true) {
                    if (node.z != null) {
                        val onFrame = l.a2_2(16)
                        label = 2
                        if (t0.q.t(context).a(this, f1.b_2(1, onFrame)) === COROUTINE_SUSPENDED) {
                            // break leads to the shared return of COROUTINE_SUSPENDED. label has
                            // already been set to the branch that completes this iteration.
                            break
                        }
                        val magnifier = node.z
                        if (magnifier != null) {
                            (magnifier.b as Magnifier).update()
                        }
                    }
                    val channel = node.E
                    if (channel != null) {
                        label = 1
                        if (channel.h(this) === COROUTINE_SUSPENDED) {
                            break
                        }
                    }
                }
                // The loop has no other exit, so this body returns only COROUTINE_SUSPENDED and
                // never returns normally.
                return COROUTINE_SUSPENDED
            }

            // Returns whatever b gives back, so a suspension passes straight through. On resume,
            // the result is handed back unchanged.
            7 -> {
                when (label) {
                    0 -> {
                        mb.a_2.M(result)
                        val worker = receiver as CoroutineWorker
                        label = 1
                        return worker.b(this)
                    }

                    1 -> {
                        mb.a_2.M(result)
                        return result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Both branches recover the scope from receiver. The resume branch can do this because
            // receiver is reassigned before each suspension.
            8 -> {
                val scope: ub.b0_2
                when (label) {
                    0 -> {
                        mb.a_2.M(result)
                        scope = receiver as ub.b0_2
                    }

                    1 -> {
                        scope = receiver as ub.b0_2
                        mb.a_2.M(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Waits frame after frame while the scope stays active
                while (ub.d0_2.u(scope.g())) {
                    val onFrame = l.a2_2(16)
                    // Stored again before suspending so that the label 1 branch can cast receiver
                    // back to the scope.
                    receiver = scope
                    label = 1
                    if (t0.q.t(context).a(this, onFrame) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached once the check at the loop head fails, which can happen on the very
                // first pass.
                return Unit
            }

            9 -> {
                when (label) {
                    0 -> {
                        mb.a_2.M(result)
                        // The value of ub.d0_2.j is returned directly, so a suspension propagates
                        // and the resume result is returned as is.
                        val channel = (receiver as p.d1_2).e
                        label = 1
                        return ub.d0_2.j(b0.p0_2(channel, null, 17), this)
                    }

                    1 -> {
                        mb.a_2.M(result)
                        return result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            10 -> {
                when (label) {
                    0 -> {
                        mb.a_2.M(result)
                        // As in variant 4, the ref is fresh for each run, and the body reports
                        // suspension as soon as collection starts.
                        val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                        val owner = receiver as q0.r6_2
                        val flow = owner.u.a
                        val collector = ba.i_2(3, ref, owner)
                        label = 1
                        xb.n0.k(flow, collector, this)
                        return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        mb.a_2.M(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Here the label field carries the requested index
            11 -> {
                // There is no suspension point here, so this body finishes and returns Unit on its
                // first call.
                mb.a_2.M(result)
                val state = receiver as v.s_2
                val index = label
                val position = state.e
                // The holder is reset only when b.g() differs from index or c.g() is nonzero.
                // Example: with index 3, b.g() equal to 3 and c.g() equal to 0, the holder is left
                // alone.
                if (position.b.g() != index || position.c.g() != 0) {
                    val holder = state.n
                    holder.d()
                    holder.b = null
                }
                // Runs in every case, with the second argument always 0, and e is cleared
                // afterwards.
                position.a(index, 0)
                position.e = null
                val layoutNode = state.k
                // When k is null, the position is still updated but no further call is made.
                if (layoutNode != null) {
                    layoutNode.k()
                }
                return Unit
            }

            // Here the label field carries the requested index
            12 -> {
                // Same steps as variant 11, applied to a w.u_2 using its fields d, m and j in
                // place of e, n and k.
                mb.a_2.M(result)
                val state = receiver as w.u_2
                val index = label
                val position = state.d
                if (position.b.g() != index || position.c.g() != 0) {
                    val holder = state.m
                    holder.d()
                    holder.b = null
                }
                position.a(index, 0)
                position.e = null
                val layoutNode = state.j
                if (layoutNode != null) {
                    layoutNode.k()
                }
                return Unit
            }

            13 -> {
                when (label) {
                    0 -> {
                        mb.a_2.M(result)
                        // Single-step body: the resume at label 1 ignores the value and returns
                        // Unit.
                        val target = receiver as w4.g_2
                        label = 1
                        if (target.a(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        mb.a_2.M(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            14 -> {
                when (label) {
                    0 -> {
                        mb.a_2.M(result)
                        // Like variant 13, except that it calls f on a w4.m0_2.
                        val target = receiver as w4.m0_2
                        label = 1
                        if (target.f(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        mb.a_2.M(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            15 -> {
                when (label) {
                    0 -> {
                        mb.a_2.M(result)
                        // The value of c must be an l.k_2, or the cast throws before any
                        // suspension.
                        val animatable = (receiver as w5.e_2).c as l.k_2
                        // A new spec is built on every start. The resume branch needs none,
                        // because the animation's result is not read.
                        val spec = l.d_2.m(0.0f, 400.0f, 0.5f, 1)
                        label = 1
                        if (l.d_2.f(animatable, 0.0f, spec, a9.j_2(20), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        mb.a_2.M(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            16 -> {
                when (label) {
                    0 -> {
                        mb.a_2.M(result)
                        // The receiver itself is the flow, and a is called with yb.s_2.a. The
                        // value produced is discarded, and the body returns Unit.
                        val flow = receiver as xb.o_2
                        label = 1
                        if (flow.a(yb.s_2.a, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        mb.a_2.M(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        mb.a_2.M(result)
                        // This branch handles variant 17 and any other value outside 0..16. As in
                        // variant 7, job.n's result is returned directly, so a suspension passes
                        // straight through.
                        val job = receiver as ub.t_2
                        label = 1
                        return job.n(this)
                    }

                    1 -> {
                        mb.a_2.M(result)
                        return result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
