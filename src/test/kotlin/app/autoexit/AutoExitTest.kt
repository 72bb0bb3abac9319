/*
 * Checks the automatic punches made when the auto-clock setting is on. An ENTRADA books a unique
 * WorkManager job that punches an automatic SALIDA eight hours later. After a restart,
 * AutoExitProcessor either rebooks that exit or punches it, and refreshSchedule punches scheduled
 * entries and exits on working days. ClockFixture supplies the database, settings and a movable
 * clock; at(local) sets the time and returns the object whose calls run at that time.
 */
package app.autoexit

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.attendance.ClockFixture
import app.punch.error.EmployeeState
import app.punch.error.PunchType
import app.punch.error.WorkSchedule
import app.punch.error.WorkdayType
import java.time.Clock
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AutoExitTest {
    /**
     * Holds the context, database, settings and zone for every test; it is closed after each one.
     */
    private val fixture = ClockFixture()
    private val workManager = WorkManager.getInstance(fixture.context)

    @After
    fun close() = fixture.close()

    /**
     * The unique work names seen here are automatic-exit-<employee> and schedule-<employee>-<epoch
     * millis>.
     */
    private fun work(name: String) = workManager.getWorkInfosForUniqueWork(name).get()

    /** Waits for the worker, which runs on its own dispatcher. */
    private fun finished(id: UUID): WorkInfo.State {
        // Up to 100 polls 50 ms apart; if the worker has not finished by then, the last state is
        // returned for the assertion to reject.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = workManager.getWorkInfoById(id).get()!!.state
            if (state.isFinished) return state
            Thread.sleep(50)
        }
        return workManager.getWorkInfoById(id).get()!!.state
    }

    @Test
    fun entradaWithoutScheduleGetsAnAutomaticSalidaEightHoursLater() = runBlocking {
        fixture.enroll()
        fixture.employee("e1", "1234")
        fixture.settings.setAutoClock(true, 0L)
        val entry = fixture.at("2026-12-14T09:00").punch("e1", "1234".toCharArray(), PunchType.ENTRADA, null)
        // The entry booked exactly one job under the employee's unique name.
        val job = work("automatic-exit-e1").single()
        assertEquals(WorkInfo.State.ENQUEUED, job.state)

        // Not before 17:00.
        assertNull(fixture.at("2026-12-14T16:59").punchAutomaticExit("e1", entry.punchId))

        // At 17:00 the job runs: a SALIDA marked automatic at entry + 8 h.
        fixture.at("2026-12-14T17:00")
        // Marks the initial delay as met so the job runs now, with the clock at 17:00.
        WorkManagerTestInitHelper.getTestDriver(fixture.context)!!.setInitialDelayMet(job.id)
        assertEquals(WorkInfo.State.SUCCEEDED, finished(job.id))
        val state = fixture.database.employeeStateDao().getState("e1")!!
        assertEquals(EmployeeState.OUTSIDE, state.state)
        val exit = fixture.database.punchDao().getPunch(state.lastPunchId!!)!!
        assertEquals(PunchType.SALIDA, exit.type)
        assertTrue(exit.automatic)
        // 09:00 plus 8 h: the exit is stamped 17:00.
        assertEquals(fixture.instant("2026-12-14T17:00").toEpochMilli(), exit.deviceInstantEpochMillis)
    }

    @Test
    fun restoreBooksThePendingExitAgainOrPunchesItWhenDue() = runBlocking {
        fixture.enroll()
        fixture.employee("e1", "1234")
        fixture.settings.setAutoClock(true, 0L)
        val entry = fixture.at("2026-12-14T09:00").punch("e1", "1234".toCharArray(), PunchType.ENTRADA, null)
        // Cancelling the job leaves only the database to show the open entry, as after a reboot.
        workManager.cancelUniqueWork("automatic-exit-e1").result.get()

        // After a boot at 10:00 the exit is booked again for 17:00.
        restore("2026-12-14T10:00")
        assertEquals(WorkInfo.State.ENQUEUED, work("automatic-exit-e1").single().state)
        assertEquals(EmployeeState.INSIDE, fixture.database.employeeStateDao().getState("e1")?.state)

        // After a boot at 18:00 it is punched at once, at 17:00.
        restore("2026-12-14T18:00")
        val state = fixture.database.employeeStateDao().getState("e1")!!
        assertEquals(EmployeeState.OUTSIDE, state.state)
        // 09:00 plus 28,800,000 ms puts the exit at 17:00, not at the 18:00 restart time.
        assertEquals(entry.deviceInstantEpochMillis + 8 * 3_600_000L, state.lastDeviceInstantEpochMillis)
    }

    private suspend fun restore(local: String) {
        // A fixed clock at that Madrid time is shared by the processor and its scheduler, so
        // booking and due checks use the same instant.
        val clock = Clock.fixed(fixture.instant(local), fixture.zone)
        AutoExitProcessor(fixture.database, fixture.settings, AutoExitScheduler(fixture.context, fixture.settings, clock), fixture.at(local), clock)
            .processAutoExits()
    }

    @Test
    fun noExitIsBookedForAnEmployeeBeingDeleted() = runBlocking {
        fixture.enroll()
        fixture.employee("e1", "1234")
        fixture.settings.setAutoClock(true, 0L)
        fixture.at("2026-12-14T09:00").punch("e1", "1234".toCharArray(), PunchType.ENTRADA, null)
        // Marks e1 as being deleted after the entry has booked its job.
        fixture.database.employeeDao().markDeleting("e1")

        restore("2026-12-14T10:00")

        // The restart leaves the job cancelled instead of booking it again.
        assertEquals(WorkInfo.State.CANCELLED, work("automatic-exit-e1").single().state)
    }

    @Test
    fun nothingHappensWithTheSettingOff() = runBlocking {
        fixture.enroll()
        fixture.employee("e1", "1234")
        fixture.employee("e2", "1234", schedule = "08:00-14:00", days = "1,2,3,4,5")
        fixture.settings.setAutoClock(false, 0L)
        val entry = fixture.at("2026-12-14T09:00").punch("e1", "1234".toCharArray(), PunchType.ENTRADA, null)
        // With the setting off, the entry books no job.
        assertTrue(work("automatic-exit-e1").isEmpty())

        val late = fixture.at("2026-12-15T09:00")
        assertNull(late.punchAutomaticExit("e1", entry.punchId))
        late.refreshSchedule("e2")
        assertEquals(EmployeeState.INSIDE, fixture.database.employeeStateDao().getState("e1")?.state)
        // Refreshing e2's schedule at 09:00 on a working day still creates no state.
        assertNull(fixture.database.employeeStateDao().getState("e2"))
    }

    @Test
    fun scheduledPunchesOnWorkingDaysOnly() = runBlocking {
        fixture.enroll()
        fixture.employee("e1", "1234", schedule = "08:00-14:00", days = "1,2,3,4,5")
        fixture.settings.setAutoClock(true, fixture.instant("2026-12-14T07:00").toEpochMilli())

        // Monday: the first check only records where it got to and books the next one.
        fixture.at("2026-12-14T07:00").refreshSchedule("e1")
        assertNull(fixture.database.employeeStateDao().getState("e1"))
        assertEquals(fixture.instant("2026-12-14T07:00").toEpochMilli(), fixture.database.employeeStateDao().getScheduleProgress("e1")?.checkedUntil)
        // The next check is booked under schedule-e1 plus the epoch millis of 08:00, the start of
        // the period.
        assertTrue(work("schedule-e1-${fixture.instant("2026-12-14T08:00").toEpochMilli()}").isNotEmpty())

        // After 14:00 both punches of the day are there, automatic, once.
        fixture.at("2026-12-14T15:00").refreshSchedule("e1")
        // A second refresh at 15:30 adds nothing, so each punch is made once.
        fixture.at("2026-12-14T15:30").refreshSchedule("e1")
        val monday = fixture.database.punchDao().getPendingPunches("e1")
        assertEquals(listOf(PunchType.ENTRADA, PunchType.SALIDA), monday.map { it.type })
        assertEquals(listOf("2026-12-14T08:00", "2026-12-14T14:00").map { fixture.instant(it).toEpochMilli() }, monday.map { it.deviceInstantEpochMillis })
        assertTrue(monday.all { it.automatic })
        // The event key is built from the employee, the epoch millis of 08:00 and the type.
        assertEquals("e1_${fixture.instant("2026-12-14T08:00").toEpochMilli()}_ENTRADA", monday.first().automaticEventKey)

        // Sunday: nothing.
        fixture.database.punchDao().deleteByEmployee("e1")
        fixture.database.employeeStateDao().deleteState("e1")
        // Clearing punches, state and progress makes Sunday start from the same blank point as
        // Monday.
        fixture.database.employeeStateDao().clearScheduleProgress("e1")
        fixture.at("2026-12-20T07:00").refreshSchedule("e1")
        fixture.at("2026-12-20T15:00").refreshSchedule("e1")
        assertTrue(fixture.database.punchDao().getPendingPunches("e1").isEmpty())
        // Even with no punch, Sunday's checks still record progress.
        assertNotNull(fixture.database.employeeStateDao().getScheduleProgress("e1"))
    }

    @Test
    fun scheduleValidationMessages() {
        // Valid cases return without throwing.
        WorkSchedule.validate(WorkdayType.CONTINUA, "08:00-14:00")
        // A PARTIDA day may run past midnight, from 22:00 to 06:00 across two periods.
        WorkSchedule.validate(WorkdayType.PARTIDA, "22:00-02:00 | 03:00-06:00")
        mapOf(
            (WorkdayType.PARTIDA to "08:00-14:00") to "El horario no coincide con el tipo de jornada",
            (WorkdayType.CONTINUA to "8-14") to "Seleccione un horario válido",
            (WorkdayType.CONTINUA to "08:00-08:00") to "El inicio y el fin de cada tramo deben ser distintos",
            (WorkdayType.PARTIDA to "09:00-20:00 | 19:00-10:00") to "Los tramos deben estar ordenados y completar una jornada de menos de 24 horas",
        ).forEach { (input, message) ->
            val error = assertThrows(IllegalArgumentException::class.java) { WorkSchedule.validate(input.first, input.second) }
            assertEquals(message, error.message)
        }
    }
}
