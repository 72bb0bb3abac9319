/*
 * Runs one of several suspend bodies chosen by caseId, casting the captured receiver and argument
 * and the call's parameter to the types that body needs. The bodies cover a one-shot location
 * request, a session-scoped block, queue draining, broadcast recovery, flow forwarding and UI
 * state resets. Most bodies return Unit. Cases 1, 4, 8, 9 and 10 return the wrapped function's
 * result, and case 0 returns whatever the location consumer resumes with. A capture of the wrong
 * type fails at its cast with ClassCastException.
 */
package app.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.location.LocationManager
import android.os.CancellationSignal
import app.actor.MessageQueue
import app.attendance2.ClockInLocation
import app.attendance3.AdminScreenState
import app.attendance3.AdminUiState
import app.attendance3.LegacyClockViewModel
import com.elnetix.inosclock.sync.AutoExitRestoreReceiver
import app.common.Holder
import app.coroutine.CoroutineUtils
import app.flow.FlowOperator
import app.flow.FlowSource
import app.request.ActionRequest
import app.session.SessionTracker
import app.session.SyncSession
import app.signin.InitScope
import app.signin.PendingValue
import app.signin.ValueHelper
import app.signin.ValueStore
import app.ui.ActionTarget
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspend bodies shared by several coroutine launches; [caseId] selects the body,
 * [receiver] and [argument] are the values it captured.
 */
internal class SyncCoroutine(
    private val caseId: Int,
    private var receiver: Any?,
    private val argument: Any?,
) {
    suspend fun invoke(parameter: Any?): Any? = when (caseId) {
        // Suspends until LocationResultConsumer resumes the continuation with the current fix from
        // the fused provider. The callback is delivered on the main executor of the context held
        // by the ClockInLocation.
        0 -> suspendCancellableCoroutine { continuation ->
            val signal = CancellationSignal()
            // Cancelling the coroutine cancels the pending location request through the signal.
            continuation.invokeOnCancellation { signal.cancel() }
            (receiver as LocationManager).getCurrentLocation(
                "fused",
                signal,
                ((argument as ClockInLocation).delegate as Context).mainExecutor,
                LocationResultConsumer(continuation),
            )
        }

        1 -> {
            // The parameter must be a scope whose context holds a SyncSession element; otherwise
            // the block never runs.
            if ((parameter as CoroutineScope).coroutineContext[SyncSession.Key] == null) throw IllegalStateException("Expected a TransactionElement in the CoroutineContext but none was found.")
            (argument as suspend () -> Any?).invoke()
        }

        2 -> Unit.also {
            // The callback sits in finally, so it runs even when refresh throws; the exception
            // still propagates afterwards.
            try {
                (receiver as SessionTracker).refresh()
            } finally {
                (argument as () -> Unit).invoke()
            }
        }

        3 -> Unit.also {
            CoroutineUtils.applyAll(argument as List<String?>, parameter as ValueHelper)
        }

        4 -> {
            (receiver as suspend (Any?) -> Any?).invoke((argument as PendingValue).value)
        }

        5 -> Unit.also {
            (argument as ValueStore).initialize(parameter as InitScope)
        }

        6 -> Unit.also {
            val queue = argument as MessageQueue
            // Entering with a pending count of zero throws IllegalStateException, because the
            // do-while always receives at least one message.
            check(((queue.remaining as Holder).value as AtomicInteger).get() > 0)
            // handle queued messages until the pending count drops to zero
            do {
                (queue.scope as CoroutineScope).ensureActive()
                val consumer = queue.consumer as suspend (Any?) -> Any?
                val message = (queue.channel as Channel<Any?>).receive()
                // Each pass checks that the scope is active, receives the next message (suspending
                // while the channel is empty) and hands it to the consumer. For example, a count
                // of 3 handles three messages and exits when the decrement reaches 0.
                consumer.invoke(message)
            } while (((queue.remaining as Holder).value as AtomicInteger).decrementAndGet() != 0)
        }

        7 -> Unit.also {
            (receiver as ActionTarget).run(argument as ActionRequest)
        }

        8 -> (receiver as suspend (Any?) -> Any?).invoke(argument)
        // Passes the element the ref holds at the moment this body runs, not at capture time.
        9 -> (receiver as suspend (Any?) -> Any?).invoke((argument as Ref.ObjectRef<*>).element)
        10 -> (receiver as suspend (Any?) -> Any?).invoke(argument)
        11 -> Unit.also {
            val pendingResult = argument as BroadcastReceiver.PendingResult
            try {
                (receiver as AutoExitRestoreReceiver).recovery.restore()
            } catch (e: Exception) {
                // a failed restore is ignored; the broadcast is finished either way
            } finally {
                pendingResult.finish()
            }
        }

        12 -> Unit.also {
            (argument as FlowSource).produceInto(parameter as ProducerScope<Any?>)
        }

        13 -> Unit.also {
            (argument as FlowOperator).collectInto(parameter as FlowCollector<Any?>)
        }

        14 -> Unit.also {
            (argument as FlowCollector<Any?>).emit(parameter)
        }

        15 -> Unit.also {
            val uiState = receiver as AdminUiState
            uiState.repository.source.reload()
            // After the reload completes, the state is replaced by a new AdminScreenState copied
            // from the current config, session, profile and permissions; the callback runs only
            // after that assignment.
            uiState.state.value = AdminScreenState(
                config = uiState.state.value.config,
                session = uiState.state.value.session,
                profile = uiState.state.value.profile,
                permissions = uiState.state.value.permissions,
            )
            (argument as () -> Unit).invoke()
        }

        else -> Unit.also {
            // Keeps the holder rather than its value, so the comparison after the delay sees the
            // latest message.
            val statusMessage = (receiver as LegacyClockViewModel).statusMessage
            // The delay is cancellable, so cancelling the scope during the five seconds leaves the
            // message in place.
            delay(5000L)
            // clear the message only if it was not replaced in the meantime
            if (statusMessage.value == argument as String) {
                statusMessage.value = null
            }
        }
    }
}
