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

class DateRangeCoroutine : SuspendLambda, kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    @JvmField val mode: Int
    /**
     * A var, so create can set the scope after construction in mode 0.
     */
    @JvmField var receiver: Any? = null
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(
        value: a2.c0_2,
        value0: b0.p1_2,
        value1: m0.x0_2,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        mode = 0
        this.first = value
        this.second = value0
        this.third = value1
    }

    constructor(
        value: AdminViewModel,
        value0: MutableState<String>,
        value1: MutableState<String>,
        value2: MutableState<AdminUiState>,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        mode = 1
        receiver = value
        this.first = value0
        this.second = value1
        this.third = value2
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? =
        when (mode) {
            0 -> {
                result.getOrThrow()
                val scope = receiver as kotlinx.coroutines.CoroutineScope
                val value = first as a2.c0_2
                val dragHandler = second as b0.p1_2
                // UNDISPATCHED runs each child in this thread until its first suspension, so the
                // MeasureCoroutine child starts before the b0.p0_2 child.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = MeasureCoroutine(
                        value,
                        dragHandler,
                        null,
                        0,
                    ) as suspend CoroutineScope.() -> Unit,
                )
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = b0.p0_2(
                        value,
                        third as m0.x0_2,
                        null,
                        0,
                    ) as suspend CoroutineScope.() -> Unit,
                )
                kotlin.Unit
            }

            else -> {
                result.getOrThrow()
                val admin = receiver as AdminViewModel
                val str = (first as MutableState<String>).value
                // Both fields must hold ISO dates such as 2024-01-31; empty or other text makes
                // LocalDate.parse throw.
                val time = LocalDate.parse(str)
                val time1 = LocalDate.parse((second as MutableState<String>).value)
                val enrollment = ((third as MutableState<AdminUiState>).value).enrollment
                // Falls back to this zone when there is no enrollment or it has no centre zone, as
                // DateRangeValidator does; an invalid ID makes ZoneId.of throw.
                val str2 = enrollment?.centerZoneId ?: "Europe/Madrid"
                val from = ZoneId.of(str2)
                admin.loadHistory(time, time1, from)
                kotlin.Unit
            }
        }

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> =
        if (mode == 0) {
            val that = DateRangeCoroutine(
                first as a2.c0_2,
                second as b0.p1_2,
                third as m0.x0_2,
                completion as Continuation<Any?>,
            )
            // Mode 0 takes the scope from create's argument; mode 1 ignores it and copies the
            // receiver.
            that.receiver = value
            that
        } else {
            DateRangeCoroutine(
                this.receiver as AdminViewModel,
                first as MutableState<String>,
                second as MutableState<String>,
                third as MutableState<AdminUiState>,
                completion as Continuation<Any?>,
            )
        }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as Continuation<*>) as DateRangeCoroutine).invokeSuspend(Result.success(kotlin.Unit))
        // Returns Unit instead of the body's result; neither mode suspends.
        return kotlin.Unit
    }
}
