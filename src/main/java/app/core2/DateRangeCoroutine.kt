/*
 * Wraps one of two suspend blocks, chosen by the constructor used and recorded in mode. In mode 0,
 * invokeSuspend starts two child coroutines on the CoroutineScope kept in receiver. In mode 1, it
 * reads two date texts and the enrollment from Compose state, resolves a time zone and calls
 * AdminViewModel.loadHistory. create copies the captured values into a fresh instance. invoke
 * builds that copy and runs it once with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.core2

import androidx.compose.runtime.MutableState
import app.attendance3.AdminUiState
import app.attendance3.AdminViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.ZoneId
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The three captured values sit in first, second and third; mode decides how invokeSuspend and
 * create cast them.
 */
class DateRangeCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField val mode: Int
    /**
     * In mode 0 this stays null until create stores the launching scope here; in mode 1 it holds
     * the view model from construction on.
     */
    @JvmField var receiver: Any? = null
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(
        pointerScope: a2.c0_2,
        dragHandler: b0.p1_2,
        manager: m0.x0_2,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        mode = 0
        this.first = pointerScope
        this.second = dragHandler
        this.third = manager
    }

    constructor(
        viewModel: AdminViewModel,
        fromText: MutableState<String>,
        toText: MutableState<String>,
        uiState: MutableState<AdminUiState>,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        mode = 1
        receiver = viewModel
        this.first = fromText
        this.second = toText
        this.third = uiState
    }

    /**
     * Neither branch suspends: each rethrows a failed result, finishes in this one call and
     * returns Unit.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? =
        when (mode) {
            0 -> {
                result.getOrThrow()
                val scope = receiver as CoroutineScope
                val pointerScope = first as a2.c0_2
                val dragHandler = second as b0.p1_2
                // With UNDISPATCHED, each child runs on the current thread up to its first
                // suspension, so this child starts before the second launch is made.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = MeasureCoroutine(
                        pointerScope,
                        dragHandler,
                        null,
                        0,
                    ) as suspend CoroutineScope.() -> Unit,
                )
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = b0.p0_2(
                        pointerScope,
                        third as m0.x0_2,
                        null,
                        0,
                    ) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }

            else -> {
                result.getOrThrow()
                val admin = receiver as AdminViewModel
                val fromText = (first as MutableState<String>).value
                // The texts are read now, not when the lambda was built; LocalDate.parse accepts
                // only ISO form such as yyyy-MM-dd and throws DateTimeParseException otherwise.
                val from = LocalDate.parse(fromText)
                val to = LocalDate.parse((second as MutableState<String>).value)
                val enrollment = ((third as MutableState<AdminUiState>).value).enrollment
                // Falls back to this zone when there is no enrollment or it has no centre zone, as
                // DateRangeValidator does; an invalid ID makes ZoneId.of throw.
                val zoneId = enrollment?.centerZoneId ?: "Europe/Madrid"
                val zone = ZoneId.of(zoneId)
                admin.loadHistory(from, to, zone)
                Unit
            }
        }

    /**
     * Mode 0 stores value as the new receiver, which invokeSuspend later casts to CoroutineScope;
     * mode 1 keeps the same view model and ignores value.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> =
        if (mode == 0) {
            val task = DateRangeCoroutine(
                first as a2.c0_2,
                second as b0.p1_2,
                third as m0.x0_2,
                completion as Continuation<Any?>,
            )
            task.receiver = value
            task
        } else {
            DateRangeCoroutine(
                this.receiver as AdminViewModel,
                first as MutableState<String>,
                second as MutableState<String>,
                third as MutableState<AdminUiState>,
                completion as Continuation<Any?>,
            )
        }

    /**
     * Returns Unit whatever invokeSuspend returns.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        (create(scope as CoroutineScope, completion as Continuation<*>) as DateRangeCoroutine).invokeSuspend(Result.success(Unit))
        return Unit
    }
}
