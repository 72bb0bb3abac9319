// Stand-in for a view model of the exact-alarms setting (launch, scheduler).
package alarms

import android.app.AlarmManager

class AlarmViewModel {
    lateinit var scheduler: Scheduler

    fun launch(task: Any?) {
        throw UnsupportedOperationException()
    }

    /** The alarm scheduler (its AlarmManager). */
    class Scheduler {
        lateinit var alarmManager: AlarmManager
    }
}
