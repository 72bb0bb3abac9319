/*
 * A zero-argument function whose invoke picks one branch by the integer kind fixed at construction
 * and casts the stored input to the type that branch expects. Each kind is therefore a separate
 * deferred action or value supplier. Callers pass it wherever a () -> Any? is needed, for example
 * as a lazy initializer, and nothing runs until invoke is called. The branches share no state
 * besides input. A kind with no branch of its own falls through to the final line, and an input of
 * the wrong type fails with ClassCastException only when invoke runs.
 */
package androidx.lifecycle

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import anim.PlaybackState
import anim.Transitions
import callbacks.Action
import channels.ResultHolder
import channels.Values
import compat.ActivityOptionsSupport
import effects.Effect
import effects.EffectConfig
import effects.EffectLocals
import effects.EffectNode
import enqueue.ContinuationWriter
import enqueue.WorkPlanner
import entries.HandleHolder
import flows.StateSource
import focus.FocusNode
import framework.OpenHelper
import framework.OpenHelperConfig
import geometry.Extent
import handles.CloseableHandle
import handles.Fallbacks
import java.io.File
import java.util.Objects
import jobs.JobSchedulers
import jobs.NamespacedJobs
import math.Interpolation
import model.Direction
import model.FieldPath
import model.Filter
import model.KeyFilter
import model.OrderedGroup
import model.Ordering
import modifier.NodeResolver
import modifier.TrackedNode
import navigation.BackStackEntry
import node.Node
import nodes.NodeUpdates
import options.ReferenceHolder
import pager.ScrollResult
import pager.ScrollSource
import painter.SizedPainter
import pointer.PointerNode
import query.Providers
import query.QueryDefinition
import saveable.SaveableEntry
import saveable.SaveableHolder
import savedstate.StateController
import savedstate.StateObserver
import scope.ScopeHandle
import sizing.FractionSource
import sizing.SizeLimits
import snapshots.Observation
import snapshots.ObserverRegistry
import text.TextController
import textinput.InputTarget
import textinput.ViewBridge
import units.Spacing
import widgets.OffsetIndicator
import widgets.ValueHolder
import work.ContinuationSpec
import work.Schedulers
import work.WorkRuntime
import work.WorkRuntimes

/**
 * Both fields are set once. The compiler cannot check that input has the type its kind expects, so
 * keeping the two paired is up to the caller.
 */
class SupplierLambda(@JvmField val input: Any?, @JvmField val kind: Int) : () -> Any? {

    /**
     * Fixes kind 24, so invoke runs the action and returns true. The scope argument is not stored.
     */
    constructor(action: Action, scope: ScopeHandle) : this(action, 24)

    override fun invoke(): Any? {
        if (kind == 0) return p0_2.f(input as ViewModelStoreOwner)
        if (kind == 1) return (input as ValueHolder).current()
        if (kind == 2) {
            val source = input as ScrollSource
            // Each call builds a new indicator over the same source, starting at offset 0.
            return OffsetIndicator(source, 0.0f)
        }
        if (kind == 3) {
            val painter = input as SizedPainter
            val sizeState = painter.sizeState
            // Stays null when the size is unspecified or empty, so a painter without a usable size
            // gives null instead of image content.
            var content: Any? = null
            // 9205357640488583168L is the packed value of an unspecified size
            if ((sizeState.value as Extent).packedValue != 9205357640488583168L &&
                !Extent.isEmpty((sizeState.value as Extent).packedValue)
            ) {
                val image = painter.image
                content = image.content
            }
            return content
        }
        if (kind == 4) {
            val controller = input as StateController
            // Each call builds a new observer and adds it to the controller's observer collection.
            controller.observers().add(StateObserver(controller, 0))
            return Unit
        }
        if (kind == 5) {
            val entry = input as SaveableEntry
            val saver = entry.saver
            // An entry whose value is still null fails here, before the saver is called.
            val value = entry.value ?: throw IllegalArgumentException("Value should be initialized")
            return saver.save(entry, value)
        }
        if (kind == 6) {
            val bridge = (input as SaveableHolder).bridge
            var result: Any? = null
            if (bridge != null) {
                val bundle = bundleOf()
                bridge.saveTo(bundle)
                // An empty bundle becomes null, as does a null bridge, so nothing is saved when no
                // keys were written.
                if (!bundle.isEmpty) {
                    result = bundle
                }
            }
            return result
        }
        if (kind == 7) {
            val manager = input as ObserverRegistry
            // Dispatch repeats while drainChanges returns true, so changes that arrive during
            // notification go out in a later pass.
            do {
                synchronized(manager.lock) {
                    // The sending flag is read and set under the lock. A second caller, or an
                    // onChanged that re-enters, skips dispatch and goes straight to drainChanges
                    // instead of walking the same pending list.
                    if (!manager.sending) {
                        manager.sending = true
                        try {
                            val pending = manager.pending
                            val observations = pending.content
                            val count = pending.size
                            for (i in 0 until count) {
                                val observation = observations[i] as Observation
                                val changes = observation.changes
                                val onChanged = observation.onChanged
                                val elements = changes.elements
                                val metadata = changes.metadata
                                // walk the metadata groups of the hash table and notify every occupied slot
                                val lastIndex = metadata.size - 2
                                if (lastIndex >= 0) {
                                    var group = 0
                                    while (true) {
                                        // Each byte of the 64-bit word describes one slot, lowest
                                        // byte first, and the word shifts right by 8 after each
                                        // slot. Byte s of group g maps to elements[g*8 + s], so
                                        // group 2, byte 3 is elements[19].
                                        var slots = metadata[group]
                                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                            // Before the last group, group - lastIndex is
                                            // negative, its inverse is non-negative and the shift
                                            // gives 0, so all 8 slots are scanned. At group ==
                                            // lastIndex the inverse is -1 and the shift gives 1,
                                            // so 7 slots are scanned and the loop then stops.
                                            val full = 8 - ((group - lastIndex).inv() ushr 31)
                                            for (slot in 0 until full) {
                                                if ((slots and 0xffL) < 128L) {
                                                    onChanged(elements[(group shl 3) + slot])
                                                }
                                                slots = slots shr 8
                                            }
                                            if (full != 8) {
                                                break
                                            }
                                        }
                                        if (group == lastIndex) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // Clearing after notification delivers each change set once. If
                                // onChanged throws, this clear is skipped, but the finally still
                                // resets sending.
                                changes.clear()
                            }
                        } finally {
                            manager.sending = false
                        }
                    }
                }
            } while (manager.drainChanges())
            return Unit
        }
        if (kind == 8) return (input as TextController).currentValue()
        if (kind == 9) {
            (input as CloseableHandle).close()
            return Unit
        }
        if (kind == 10) {
            val pi = (input as RemoteAction).actionIntent
            // From API 34 the intent is sent with a bundle built from basic options, and a
            // cancelled intent is caught. Below 34 a CanceledException reaches the caller.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    pi.send(ActivityOptionsSupport.prepare(ActivityOptions.makeBasic()).toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Objects.toString(pi)
                    e.toString()
                }
            } else {
                pi.send()
            }
            return Unit
        }

        if (kind == 11) {
            val node: Node = input as TrackedNode

            // A node that is not attached returns the fallback constant and is never resolved.
            return if (node.attached) {
                NodeResolver.resolve(node)
            } else {
                Fallbacks.NONE
            }
        }
        if (kind == 12) {
            val config = input as OpenHelperConfig
            val name = config.name
            val helper: SQLiteOpenHelper
            // The no-backup directory is used only when there is a name and the config asks for
            // it. A null name goes to the second branch and is passed on as is.
            if (name != null && config.useNoBackupDirectory) {
                val backupFile = File(config.context.noBackupFilesDir, name)
                helper = OpenHelper(
                    config.context,
                    backupFile.absolutePath,
                    ReferenceHolder(6),
                    config.callback,
                    config.allowDataLossOnRecovery
                )
            } else {
                helper = OpenHelper(
                    config.context,
                    config.name,
                    ReferenceHolder(6),
                    config.callback,
                    config.allowDataLossOnRecovery
                )
            }
            helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
            return helper
        }
        if (kind == 13) {
            val view = (input as ViewBridge).view as View
            // The input method service is looked up through the context of the bridged view.
            return view.context.getSystemService("input_method") as InputMethodManager
        }
        if (kind == 14) {
            val view = (input as InputTarget).view
            // The false flag makes a connection that is not a full editor. Each call creates a new
            // instance.
            return BaseInputConnection(view, false)
        }
        if (kind == 15) return Transitions.track((input as StateSource).current())
        if (kind == 16) {
            val state = input as PlaybackState
            val animation = state.animation
            // With no animation, the total duration is set to 0.
            state.totalDuration = if (animation != null) (animation.duration.value as Number).toLong() else 0L
            return Unit
        }
        if (kind == 17) {
            val node = input as FocusNode
            // The pending request is cleared before semantics, measurement and draw are
            // invalidated, in that order. The branch returns true.
            node.pendingRequest = null
            NodeUpdates.invalidateSemantics(node)
            NodeUpdates.invalidateMeasurement(node)
            NodeUpdates.invalidateDraw(node)
            return true
        }
        if (kind == 18) {
            val node = input as EffectNode
            val config = NodeUpdates.currentValueOf(node, EffectLocals.CONFIG) as EffectConfig?
            node.config = config
            // The effect is rebuilt from the current config on each call and set to null when
            // there is no config, so the config and effect fields always match.
            node.effect = if (config != null) Effect(config.context, config.density, config.tint) else null
            return Unit
        }
        if (kind == 19) {
            val continuation = input as ContinuationSpec
            // static read kept for class initialization
            WorkPlanner.token
            val runtime = continuation.runtime
            // visited starts as this continuation's ids. If any of them is also one of its
            // prerequisites, the continuation depends on itself and enqueueing is refused. For
            // example, ids {a} with prerequisites {a, b} throws.
            val visited = HashSet<String>()
            visited.addAll(continuation.ids)
            val prerequisites = ContinuationSpec.prerequisitesOf(continuation)
            var hasCycle = false
            for (id in visited) {
                if (prerequisites.contains(id)) {
                    hasCycle = true
                    break
                }
            }
            if (hasCycle) {
                throw IllegalStateException("WorkContinuation has cycles ($continuation)")
            }
            visited.removeAll(continuation.ids)
            val workDatabase = runtime.database
            val tasks = runtime.tasks
            // Writing and processing share one transaction. setTransactionSuccessful is reached
            // only if both succeed, so an exception in either leaves the transaction unsuccessful
            // when endTransaction runs.
            workDatabase.beginTransaction()
            val needsScheduling = try {
                ContinuationWriter.write(workDatabase, tasks, continuation)
                val result = WorkPlanner.process(continuation)
                workDatabase.setTransactionSuccessful()
                result
            } finally {
                workDatabase.endTransaction()
            }
            // Scheduling starts only after the transaction has ended, and only when processing
            // reported work to schedule.
            if (needsScheduling) {
                Schedulers.schedule(tasks, runtime.database, runtime.schedulers)
            }
            return Unit
        }
        if (kind == 20) {
            val runtime = input as WorkRuntime
            val workDatabase = runtime.database
            val context = runtime.context
            // static read kept for class initialization
            JobSchedulers.token
            // On API 34 and later, jobs in the namespace are cancelled first. Then each pending
            // job returned for the context is cancelled by its id.
            if (Build.VERSION.SDK_INT >= 34) NamespacedJobs.forContext(context).cancelAll()
            val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
            val infos = JobSchedulers.pendingJobs(context, jobScheduler)
            if (infos != null && !infos.isEmpty()) {
                val size = infos.size
                for (index in 0 until size) {
                    JobSchedulers.cancelJob(jobScheduler, (infos[index] as JobInfo).id)
                }
            }
            val store = workDatabase.B()
            val storeDatabase = store.database
            // Running on the main thread fails here, before any statement is acquired.
            storeDatabase.assertNotMainThread()
            val resetStatement = store.resetStatement
            // The reset runs in its own transaction. The statement is released in the outer
            // finally even when that transaction throws.
            val statement = resetStatement.acquire()
            try {
                storeDatabase.beginTransaction()
                try {
                    statement.execute()
                    storeDatabase.setTransactionSuccessful()
                } finally {
                    storeDatabase.endTransaction()
                }
            } finally {
                resetStatement.release(statement)
            }
            // Rescheduling runs only after the reset transaction has ended without an exception.
            Schedulers.schedule(runtime.tasks, workDatabase, runtime.schedulers)
            return Unit
        }
        if (kind == 21) {
            val definition = input as QueryDefinition
            return buildList<Any?> {
                // sawGroup records whether an ordering group has been emitted. The default group
                // is inserted just before a key filter that comes before any group, and is
                // appended at the end if no group was emitted at all.
                var sawGroup = false
                for (item in definition.filters) {
                    val filter = item as Filter
                    if (filter is KeyFilter) {
                        if (!sawGroup) {
                            add(OrderedGroup.DEFAULT)
                            sawGroup = true
                        }
                        add(filter)
                    } else if (filter is OrderedGroup) {
                        var group: OrderedGroup = filter
                        val orderings = group.orderings
                        var nameIndex = -1
                        for (index in orderings.indices) {
                            val target = orderings[index].target
                            val path = if (target is FieldPath) target else null
                            // Finds the first ordering whose target is a field path named
                            // __name__. Other target types never match.
                            if (path?.name == "__name__") {
                                nameIndex = index
                                break
                            }
                        }
                        // With no such ordering, an ascending key ordering is appended and the
                        // group's options are kept. For example, [age desc] becomes [age desc, key
                        // asc].
                        if (nameIndex < 0) {
                            // append an ascending ordering on the document key
                            val withKey = orderings.asList() + Ordering(FieldPath.KEY, Direction.ASCENDING)
                            group = OrderedGroup(withKey.toTypedArray(), group.options)
                        }
                        add(group)
                        sawGroup = true
                    } else {
                        add(filter)
                    }
                }
                if (!sawGroup) add(OrderedGroup.DEFAULT)
            }
        }
        // The unwrapped result is cast to ScrollResult, so any other type fails at this point.
        if (kind == 22) return Values.unwrap((input as ResultHolder).result()) as ScrollResult
        if (kind == 23) {
            val node = input as PointerNode
            NodeUpdates.invalidateDraw(node)
            return Unit
        }
        if (kind == 24) {
            (input as Action).invoke()

            return true
        }
        if (kind == 25) {
            val fraction = input as FractionSource
            return Spacing(Interpolation.lerp(SizeLimits.START, SizeLimits.END, fraction.invoke()))
        }
        if (kind == 26) {
            val value = ((input as Function0<*>).invoke() as Number).toFloat()
            var clamped = 0.0f
            // Clamps to the range 0 to 1: -0.5 gives 0 and 1.7 gives 1. NaN fails both comparisons
            // and is returned as NaN.
            if (!(value < 0.0f)) {
                clamped = value
            }
            return if (clamped > 1.0f) 1.0f else clamped
        }
        if (kind == 27) {
            val entry = input as BackStackEntry
            val state = entry.state

            // The attachment check runs first, so an entry that was never attached reports that
            // error even if it is also destroyed.
            check(state.savedStateAttached) { "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state)." }

            check(state.lifecycle.currentState != Lifecycle.State.DESTROYED) { "You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed." }

            val holder = Providers.of(state.store, state.defaultFactory.value as ViewModelProvider.Factory, 4).get(HandleHolder::class) as HandleHolder

            return holder.handle
        }
        if (kind == 28) {
            // Returns input itself, so this kind is a constant supplier.
            return input
        }
        // Any kind above 28, or a negative kind, treats input as a Context.
        return WorkRuntimes.forContext(input as Context)
    }
}
