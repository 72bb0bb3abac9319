package app.attendance

import app.local.EmployeeLocalEntity
import app.punch.error.WorkSchedule
import app.settings.AdminSettings
import kotlin.jvm.internal.t_2
import java.time.ZoneId

/**
 * Fields hold refreshSchedule's values between suspensions; this class only records the result and
 * re-enters it.
 */
class ReportContinuation(
        val repository: PunchRepository,
        completion: cb.c_2?
) : cb.c_2(completion) {
    var key: String? = null
    var store: dc.a_2? = null
    var session: AdminSettings? = null
    var payload: Any? = null
    var employee: EmployeeLocalEntity? = null
    var shift: WorkSchedule? = null
    var excluded: Set<*>? = null
    var zone: ZoneId? = null
    var text: String? = null
    var state: t_2? = null
    var step: Int = 0
    var phase: Int = 0
    var startMillis: Long = 0L
    var endMillis: Long = 0L
    var elapsedMillis: Long = 0L
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(value: Any?): Any? {
        // Stored so refreshSchedule can read the resumed value from this object.
        result = value
        // Marks the continuation as resumed.
        label = label or Int.MIN_VALUE
        // Passes itself as the continuation, so the next resume comes back through invokeSuspend.
        return repository.refreshSchedule(null, this)
    }
}
