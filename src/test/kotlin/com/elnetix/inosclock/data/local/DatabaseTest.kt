/*
 * Exercises the Room database through its DAOs, on a fresh InosClockDatabase per test. It covers
 * round-trips of each entity, the status filters behind pending sync, open entries, time-range
 * queries, and migration of a hand-built version 4 file. Each test opens the database in open()
 * and closes it in close(). The migration test closes and deletes the file itself before reopening
 * it.
 */
package com.elnetix.inosclock.data.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.local.DeviceEnrollmentLocalEntity
import app.local.EmployeeLocalEntity
import app.local.EmployeeStateLocalEntity
import app.local.PunchLocalEntity
import app.punch.error.EmployeeState
import app.punch.error.PunchType
import app.punch.error.SyncStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private lateinit var db: InosClockDatabase

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun open() {
        db = InosClockDatabase.create(context)
    }

    @After
    fun close() = db.close()

    /**
     * Every field but the id, status and time is fixed. The time also serves as the local creation
     * time, and employee and company can be overridden for filter tests.
     */
    private fun punch(id: String, status: SyncStatus, at: Long, employeeId: String = "e1", companyId: String = "c1") =
        PunchLocalEntity(id, companyId, "centro", employeeId, "Ana", "t1", PunchType.ENTRADA, at, "Europe/Madrid", 60,
            createdLocallyAtEpochMillis = at, syncStatus = status)

    @Test
    fun writesAndReadsThroughTheDaos() = runBlocking {
        val device = DeviceEnrollmentLocalEntity("t1", "c1", "centro", "Centro", "Europe/Madrid", "Empresa", "Tablet 1", true, 1L, "CENTRAL", null, false)
        val employee = EmployeeLocalEntity("e1", "c1", "Ana", true, "hash", "salt", 1000, "PBKDF2", 1L,
            "Ana", "Pérez", "", "12345678Z", "CONTINUA", "09:00-17:00", "1,2,3,4,5", false)
        val state = EmployeeStateLocalEntity("e1", EmployeeState.INSIDE, "p1", PunchType.ENTRADA, 10L)
        db.deviceDao().upsert(device)
        db.employeeDao().replaceEmployees(listOf(employee))
        db.punchDao().insert(punch("p1", SyncStatus.PENDING, 10L))
        db.employeeStateDao().upsert(state)

        // Each stored row reads back equal to the object written, so no column is lost or altered.
        assertEquals(device, db.deviceDao().getDevice())
        assertEquals(employee, db.employeeDao().getEmployee("e1"))
        assertEquals(punch("p1", SyncStatus.PENDING, 10L), db.punchDao().getPunch("p1"))
        assertEquals(state, db.employeeStateDao().getState("e1"))
        // The one PENDING punch counts as pending.
        assertEquals(1, db.punchDao().observePendingCount().first())

        // A second upsert of the same key updates the row.
        db.deviceDao().upsert(device.copy(active = false))
        assertEquals(false, db.deviceDao().getDevice()?.active)
    }

    @Test
    fun pendingAndSyncingPunches() = runBlocking {
        val dao = db.punchDao()
        // One punch in each of four statuses, with times chosen so the expected orders below are
        // oldest first.
        dao.insertOrIgnore(listOf(punch("a", SyncStatus.ERROR, 30L), punch("b", SyncStatus.SYNCING, 20L),
            punch("c", SyncStatus.PENDING, 10L), punch("d", SyncStatus.SYNCED, 5L)))
        // Without an employee, PENDING and ERROR come back oldest first (c at 10, a at 30); the
        // SYNCING b and the SYNCED d are left out.
        assertEquals(listOf("c", "a"), dao.getPendingPunches().map { it.punchId })
        // With an employee filter the SYNCING b is included too, still ordered by time: c at 10, b
        // at 20, a at 30.
        assertEquals(listOf("c", "b", "a"), dao.getPendingPunches("e1").map { it.punchId })
        // The count covers the three unsynced rows; only the SYNCED d is left out.
        assertEquals(3, dao.observePendingCount().first())

        // After the reset, b no longer counts as SYNCING and shows up in the unfiltered list
        // between c and a.
        dao.resetSyncingPunches()
        assertEquals(listOf("c", "b", "a"), dao.getPendingPunches().map { it.punchId })
        // Marking b synced stores the server time 99 and drops the count from 3 to 2.
        dao.updateSyncStatus("b", SyncStatus.SYNCED, serverTime = 99L)
        assertEquals(99L, dao.getPunch("b")?.serverInstantEpochMillis)
        assertEquals(2, dao.observePendingCount().first())
    }

    @Test
    fun openEntries() = runBlocking {
        val dao = db.employeeStateDao()
        dao.upsert(EmployeeStateLocalEntity("in", EmployeeState.INSIDE, "p1", PunchType.ENTRADA, 1L))
        dao.upsert(EmployeeStateLocalEntity("out", EmployeeState.OUTSIDE, "p2", PunchType.SALIDA, 2L))
        // This row is INSIDE but has no last punch id, so it is not an open entry; only in, which
        // is INSIDE with a punch, qualifies.
        dao.upsert(EmployeeStateLocalEntity("unknown", EmployeeState.INSIDE, null, PunchType.ENTRADA, 3L))
        assertEquals(listOf("in"), dao.getOpenEntries().map { it.employeeId })

        // A state read from the server takes its last type from the stored punch.
        db.punchDao().insert(punch("p3", SyncStatus.SYNCED, 4L, employeeId = "remote"))
        dao.updateRemoteState("remote", EmployeeState.INSIDE, "p3", 4L)
        // The list is sorted because the order of open entries is not what is checked.
        assertEquals(listOf("in", "remote"), dao.getOpenEntries().map { it.employeeId }.sorted())
    }

    @Test
    fun rangeIsHalfOpenAndNewestFirst() = runBlocking {
        val dao = db.punchDao()
        dao.insertOrIgnore(listOf(punch("from", SyncStatus.SYNCED, 1000L), punch("mid", SyncStatus.SYNCED, 1500L),
            punch("to", SyncStatus.SYNCED, 2000L), punch("other", SyncStatus.SYNCED, 1200L, companyId = "c2")))
        // The range runs from 1000 inclusive to 2000 exclusive for company c1. The punch at 2000
        // and the one in c2 are left out, and mid at 1500 comes before from at 1000.
        assertEquals(listOf("mid", "from"), dao.getPunchesBetween("c1", 1000L, 2000L).map { it.punchId })
    }

    @Test
    fun migratesAVersion4File() = runBlocking {
        // Closes and deletes the Room file, so the raw SQLite file built below is the only thing
        // Room finds.
        db.close()
        context.deleteDatabase(InosClockDatabase.FILE_NAME)
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(InosClockDatabase.FILE_NAME), null).apply {
            // The version 4 employees table has name, PIN and identity columns but no workday type
            // column.
            execSQL("CREATE TABLE employees (employeeId TEXT NOT NULL, companyId TEXT NOT NULL, name TEXT NOT NULL, active INTEGER NOT NULL, pinHash TEXT NOT NULL, pinSalt TEXT NOT NULL, pinIterations INTEGER NOT NULL, pinAlgorithm TEXT NOT NULL, updatedAtEpochMillis INTEGER NOT NULL, firstName TEXT NOT NULL DEFAULT '', surname1 TEXT NOT NULL DEFAULT '', surname2 TEXT NOT NULL DEFAULT '', dni TEXT NOT NULL DEFAULT '', PRIMARY KEY(employeeId))")
            execSQL("CREATE INDEX index_employees_companyId ON employees (companyId)")
            execSQL("CREATE INDEX index_employees_active_name ON employees (active, name)")
            execSQL("CREATE TABLE punches (punchId TEXT NOT NULL, companyId TEXT NOT NULL, centerId TEXT NOT NULL, employeeId TEXT NOT NULL, employeeNameSnapshot TEXT NOT NULL, tabletId TEXT NOT NULL, type TEXT NOT NULL, deviceInstantEpochMillis INTEGER NOT NULL, deviceZoneId TEXT NOT NULL, utcOffsetMinutes INTEGER NOT NULL, serverInstantEpochMillis INTEGER, createdLocallyAtEpochMillis INTEGER NOT NULL, syncStatus TEXT NOT NULL, syncAttempts INTEGER NOT NULL, lastSyncError TEXT, conflictReason TEXT, automatic INTEGER NOT NULL DEFAULT 0, localizacion TEXT, PRIMARY KEY(punchId))")
            listOf("companyId", "employeeId", "syncStatus", "deviceInstantEpochMillis").forEach { execSQL("CREATE INDEX index_punches_$it ON punches ($it)") }
            execSQL("CREATE TABLE employee_states (employeeId TEXT NOT NULL, state TEXT NOT NULL, lastPunchId TEXT, lastType TEXT, lastDeviceInstantEpochMillis INTEGER, PRIMARY KEY(employeeId))")
            execSQL("CREATE TABLE device_enrollment (tabletId TEXT NOT NULL, companyId TEXT NOT NULL, centerId TEXT NOT NULL, centerName TEXT NOT NULL, centerZoneId TEXT NOT NULL, companyName TEXT NOT NULL, deviceName TEXT NOT NULL, active INTEGER NOT NULL, updatedAtEpochMillis INTEGER NOT NULL, mode TEXT NOT NULL DEFAULT 'CENTRAL', employeeId TEXT, sessionClosed INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(tabletId))")
            execSQL("CREATE TABLE pin_attempts (employeeId TEXT NOT NULL, consecutiveFailures INTEGER NOT NULL, blockedUntilEpochMillis INTEGER NOT NULL, PRIMARY KEY(employeeId))")
            // One employee row to carry through the migration.
            execSQL("INSERT INTO employees VALUES ('e1', 'c1', 'Ana', 1, 'h', 's', 1, 'a', 1, 'Ana', '', '', '')")
            // Sets the SQLite user_version, which Room reads as the schema version to migrate
            // from.
            version = 4
            close()
        }
        db = InosClockDatabase.create(context)
        // The migrated row gets CONTINUA as its workday type, the value the newer schema fills in
        // for rows that had none.
        assertEquals("CONTINUA", db.employeeDao().getEmployee("e1")?.workdayType)
    }
}
