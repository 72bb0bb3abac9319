/*
 * Tests PunchSyncWorker and the device sync code end to end against the app's in-memory Firestore.
 * setUp builds a SingletonComponent and installs a test WorkManager with its worker factory. It
 * also signs the device in anonymously and seeds the session, device, company, center and employee
 * documents, plus a local enrollment. Each test adds local punches, runs the worker once through
 * the same factory, and reads both the Room rows and the Firestore documents to see what moved.
 * Setting the firebase.offline property makes Firestore calls fail as unreachable; tearDown clears
 * it and closes the database.
 */
package com.elnetix.inosclock.sync

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import app.local.DeviceEnrollmentLocalEntity
import app.local.PunchLocalEntity
import app.punch.error.EmployeeState
import app.punch.error.PunchType
import app.punch.error.SyncStatus
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestoreException
import di.SingletonComponent
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.isRetryable

/** Punch upload: the worker built by the app's worker factory against the in-memory Firestore. */
@RunWith(RobolectricTestRunner::class)
class PunchSyncWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var component: SingletonComponent

    // Every test gets its own company, so the shared in-memory documents do not meet.
    private val companyId = "empresa-" + UUID.randomUUID()
    private val tabletId = "tablet-" + UUID.randomUUID()
    private val centerId = "centro-1"
    private val employeeId = "empleado-1"

    @Before
    fun setUp() = runBlocking {
        // A new component per test; tearDown closes its database.
        component = SingletonComponent(context)
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context,
            Configuration.Builder().setWorkerFactory(component.workerFactory).setExecutor(SynchronousExecutor()).build(),
        )
        // The anonymous user's uid links the session document below to this tablet and company.
        val uid = component.deviceAuth.signInAnonymously().await().user!!.uid
        write("sesiones_dispositivos/$uid", mapOf("tablet_id" to tabletId, "empresa_id" to companyId))
        write("dispositivos/$tabletId", mapOf("tablet_id" to tabletId, "empresa_id" to companyId, "centro_id" to centerId, "nombre" to "Tablet 1", "activo" to true, "modo" to "CENTRAL", "auth_uid" to uid))
        write("empresas/$companyId", mapOf("nombre" to "Empresa", "zona_horaria" to "Europe/Madrid"))
        write("empresas/$companyId/centros/$centerId", mapOf("centro_id" to centerId, "nombre" to "Centro", "zona_horaria" to "Europe/Madrid", "activo" to true))
        write("empresas/$companyId/empleados/$employeeId", mapOf("empleado_id" to employeeId, "nombre" to "Ana", "apellido_1" to "Ruiz", "activo" to true, "pin_hash" to "hash", "pin_salt" to "salt", "pin_iteraciones" to 210000))
        // The local enrollment mirrors the seeded device document: same tablet, company and
        // center, CENTRAL mode, no employee, and an open session.
        component.database.deviceDao().upsert(
            DeviceEnrollmentLocalEntity(tabletId, companyId, centerId, "Centro", "Europe/Madrid", "Empresa", "Tablet 1", true, 0L, "CENTRAL", null, false),
        )
    }

    @After
    fun tearDown() {
        System.clearProperty("firebase.offline")
        component.database.close()
    }

    /**
     * Path segments alternate between collection and document, so empresas/X/fichajes/p1 becomes
     * collection empresas, document X, collection fichajes, document p1. The path must have an
     * even number of segments.
     */
    private fun doc(path: String): DocumentReference {
        val parts = path.split('/')
        var ref = component.firestore.collection(parts[0]).document(parts[1])
        for (i in 2 until parts.size step 2) ref = ref.collection(parts[i]).document(parts[i + 1])
        return ref
    }

    private suspend fun write(path: String, data: Map<String, Any?>) {
        // Writes run inside a transaction and are awaited, so the document exists before the test
        // goes on.
        component.firestore.runTransaction { it.set(doc(path), data) }.await()
    }

    private suspend fun read(path: String) = doc(path).get().await()

    private suspend fun addPunch(id: String, type: PunchType, at: Long, employee: String = employeeId) {
        component.database.punchDao().insert(
            PunchLocalEntity(id, companyId, centerId, employee, "Ana Ruiz", tabletId, type, at, "Europe/Madrid", 60, createdLocallyAtEpochMillis = at),
        )
    }

    /**
     * Builds the worker through the app's factory, so it gets the component's dependencies, and
     * runs doWork directly with the force flag as input.
     */
    private suspend fun runWorker(force: Boolean = false): Result =
        TestListenableWorkerBuilder<PunchSyncWorker>(context)
            .setWorkerFactory(component.workerFactory)
            .setInputData(workDataOf("force" to force))
            .build()
            .doWork()

    private suspend fun pendingCount() = component.database.punchDao().observePendingCount().first()

    @Test
    fun uploadsPendingPunchesToFichajes() = runBlocking {
        // Two punches for the same employee: an entry at 1,000,000 ms and an exit at 2,000,000 ms.
        addPunch("p1", PunchType.ENTRADA, 1_000_000L)
        addPunch("p2", PunchType.SALIDA, 2_000_000L)
        assertEquals(2, pendingCount())

        assertEquals(Result.success(), runWorker())

        val remote = read("empresas/$companyId/fichajes/p1")
        assertTrue(remote.exists())
        assertEquals("p1", remote.getString("fichaje_id"))
        assertEquals(companyId, remote.getString("empresa_id"))
        assertEquals(centerId, remote.getString("centro_id"))
        assertEquals(employeeId, remote.getString("empleado_id"))
        assertEquals("Ana Ruiz", remote.getString("nombre_empleado_snapshot"))
        assertEquals(tabletId, remote.getString("tablet_id"))
        assertEquals("ENTRADA", remote.getString("tipo"))
        // The device time goes up as a Timestamp equal to the local epoch milliseconds.
        assertEquals(1_000_000L, remote.getTimestamp("fecha_hora_dispositivo")!!.toDate().time)
        assertNotNull(remote.getTimestamp("fecha_hora_servidor"))
        assertNotNull(remote.getTimestamp("creado_en"))
        assertEquals("Europe/Madrid", remote.getString("zona_horaria_dispositivo"))
        assertEquals(60L, remote.getLong("offset_utc_minutos"))
        assertEquals("SYNCED", remote.getString("estado_sincronizacion"))
        // Punches added this way are uploaded with origin MANUAL.
        assertEquals("MANUAL", remote.getString("origen"))
        assertEquals("SALIDA", read("empresas/$companyId/fichajes/p2").getString("tipo"))

        val state = read("empresas/$companyId/estado_empleados/$employeeId")
        // The exit at the later time leaves the remote state OUTSIDE, with p2 as the last punch.
        assertEquals("OUTSIDE", state.getString("estado"))
        assertEquals("p2", state.getString("ultimo_fichaje_id"))

        for (id in listOf("p1", "p2")) {
            val local = component.database.punchDao().getPunch(id)!!
            assertEquals(SyncStatus.SYNCED, local.syncStatus)
            assertNotNull(local.serverInstantEpochMillis)
        }
        assertEquals(0, pendingCount())
    }

    @Test
    fun recordedPunchMovesTheRemoteState() = runBlocking {
        addPunch("p1", PunchType.ENTRADA, 1_000_000L)

        assertEquals(Result.success(), runWorker())

        assertEquals(SyncStatus.SYNCED, component.database.punchDao().getPunch("p1")!!.syncStatus)
        val state = read("empresas/$companyId/estado_empleados/$employeeId")
        // A single entry moves the server state to INSIDE, with ENTRADA as the last type.
        assertEquals("INSIDE", state.getString("estado"))
        assertEquals("ENTRADA", state.getString("ultimo_tipo"))
    }

    @Test
    fun punchAlreadyOnTheServerIsSkipped() = runBlocking {
        // The server already has p1 and a matching INSIDE state before the local copy is added.
        write("empresas/$companyId/fichajes/p1", mapOf("fichaje_id" to "p1", "tipo" to "ENTRADA", "origen" to "MANUAL"))
        write("empresas/$companyId/estado_empleados/$employeeId", mapOf("estado" to "INSIDE", "ultimo_fichaje_id" to "p1", "ultimo_tipo" to "ENTRADA", "ultima_fecha_hora_dispositivo" to Date(1_000_000L)))
        addPunch("p1", PunchType.ENTRADA, 1_000_000L)

        assertEquals(Result.success(), runWorker())

        // The server copy is kept as it was; the local copy is dropped and the remote state taken.
        assertNull(read("empresas/$companyId/fichajes/p1").getString("estado_sincronizacion"))
        assertNull(component.database.punchDao().getPunch("p1"))
        val local = component.database.employeeStateDao().getState(employeeId)!!
        assertEquals(EmployeeState.INSIDE, local.state)
        assertEquals("p1", local.lastPunchId)
        assertEquals(PunchType.ENTRADA, local.lastType)
        assertEquals(0, pendingCount())
    }

    @Test
    fun punchAgainstTheRemoteStateIsMarkedConflict() = runBlocking {
        // The server says the employee is already INSIDE after another punch at 500,000 ms, so a
        // new entry at 1,000,000 ms contradicts it.
        write("empresas/$companyId/estado_empleados/$employeeId", mapOf("estado" to "INSIDE", "ultimo_fichaje_id" to "otro", "ultimo_tipo" to "ENTRADA", "ultima_fecha_hora_dispositivo" to Timestamp(Date(500_000L))))
        addPunch("p1", PunchType.ENTRADA, 1_000_000L)

        assertEquals(Result.success(), runWorker())

        val local = component.database.punchDao().getPunch("p1")!!
        assertEquals(SyncStatus.CONFLICT, local.syncStatus)
        assertEquals(
            "El fichaje no coincide con el estado del empleado en el servidor; puede haber fichado desde otro dispositivo",
            local.conflictReason,
        )
        val remote = read("empresas/$companyId/fichajes/p1")
        // The punch is still uploaded, and it is marked CONFLICT on the server as well.
        assertEquals("CONFLICT", remote.getString("estado_sincronizacion"))
        // The server state does not move; the terminal takes it.
        assertEquals("otro", read("empresas/$companyId/estado_empleados/$employeeId").getString("ultimo_fichaje_id"))
        assertEquals(EmployeeState.INSIDE, component.database.employeeStateDao().getState(employeeId)!!.state)
        // A conflict no longer counts as pending.
        assertEquals(0, pendingCount())
    }

    @Test
    fun networkFailureRetriesAndKeepsPunchesPending() = runBlocking {
        addPunch("p1", PunchType.ENTRADA, 1_000_000L)
        // Set after the punch is stored, so only the upload meets the offline network.
        System.setProperty("firebase.offline", "true")

        assertEquals(Result.retry(), runWorker())

        // Cleared before reading back, since the read goes through the same Firestore.
        System.clearProperty("firebase.offline")
        assertFalse(read("empresas/$companyId/fichajes/p1").exists())
        assertEquals(SyncStatus.PENDING, component.database.punchDao().getPunch("p1")!!.syncStatus)
        assertEquals(1, pendingCount())
        assertTrue(isRetryable(FirebaseFirestoreException("offline", FirebaseFirestoreException.Code.UNAVAILABLE)))
        assertFalse(isRetryable(FirebaseFirestoreException("denied", FirebaseFirestoreException.Code.PERMISSION_DENIED)))
    }

    @Test
    fun otherFailureMarksThePunchErrorAndTheRunGoesOn() = runBlocking {
        // A state document the upload cannot read fails that punch's transaction.
        write("empresas/$companyId/estado_empleados/empleado-9", mapOf("estado" to "INSIDE", "ultimo_fichaje_id" to 5L))
        // p1 belongs to empleado-9, whose state document has a numeric last punch id; p2 belongs
        // to the normal employee.
        addPunch("p1", PunchType.SALIDA, 1_000_000L, employee = "empleado-9")
        addPunch("p2", PunchType.ENTRADA, 2_000_000L)

        // The run still succeeds overall; the failure stays with p1.
        assertEquals(Result.success(), runWorker())

        val failed = component.database.punchDao().getPunch("p1")!!
        assertEquals(SyncStatus.ERROR, failed.syncStatus)
        assertEquals("No se pudo completar la operación. Inténtelo de nuevo", failed.lastSyncError)
        assertFalse(read("empresas/$companyId/fichajes/p1").exists())
        assertEquals(SyncStatus.SYNCED, component.database.punchDao().getPunch("p2")!!.syncStatus)
        // Only the ERROR p1 still counts as pending.
        assertEquals(1, pendingCount())
    }

    @Test
    fun withSyncOffOnlyAForcedRunUploads() = runBlocking {
        // Auto sync is switched back on in finally, even when an assertion fails.
        component.settings.setAutoSync(false)
        try {
            addPunch("p1", PunchType.ENTRADA, 1_000_000L)

            // Without force, the run reports success but uploads nothing.
            assertEquals(Result.success(), runWorker(force = false))
            assertFalse(read("empresas/$companyId/fichajes/p1").exists())

            // A forced run uploads despite the setting and clears the pending count.
            assertEquals(Result.success(), runWorker(force = true))
            assertTrue(read("empresas/$companyId/fichajes/p1").exists())
            assertEquals(0, pendingCount())
        } finally {
            component.settings.setAutoSync(true)
        }
    }

    @Test
    fun periodicSyncIsScheduledOnce() {
        // Called twice; the unique work name keeps a single entry.
        component.syncScheduler.schedulePeriodic()
        component.syncScheduler.schedulePeriodic()

        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("inosclock-punch-sync-safety").get()
        assertEquals(1, work.size)
        // At least fifteen minutes, the shortest repeat interval WorkManager accepts for periodic
        // work.
        assertTrue(work.single().periodicityInfo!!.repeatIntervalMillis >= 15 * 60 * 1000L)
    }

    @Test
    fun employeeAddedInFirestoreReachesTheGridThroughTheListener() = runBlocking {
        // A run loads the device, which starts the employee listener.
        assertEquals(Result.success(), runWorker())
        // Written after the listener is running, so only the listener can bring this employee into
        // Room.
        write("empresas/$companyId/empleados/empleado-2", mapOf("empleado_id" to "empleado-2", "nombre" to "Luis", "apellido_1" to "Gil", "activo" to true, "pin_hash" to "hash", "pin_salt" to "salt", "pin_iteraciones" to 210000))

        shadowOf(Looper.getMainLooper()).idle()
        var names = emptyList<String>()
        // Polls up to 50 times at 100 ms, about five seconds, for the full name to appear.
        for (attempt in 1..50) {
            names = component.database.employeeDao().observeActive().first().map { it.name }
            if ("Luis Gil" in names) break
            delay(100)
        }
        // The grid list holds both active employees as first name plus first surname, with Ana
        // Ruiz before Luis Gil.
        assertEquals(listOf("Ana Ruiz", "Luis Gil"), names)
    }

    @Test
    fun employeeSyncKeepsThePunchesOfAnEmployeeWhoseDocumentIdIsNotTheirId() = runBlocking {
        // The document id doc-3 differs from the empleado_id empleado-3 stored in it.
        write("empresas/$companyId/empleados/doc-3", mapOf("empleado_id" to "empleado-3", "nombre" to "Eva", "activo" to true, "pin_hash" to "hash", "pin_salt" to "salt", "pin_iteraciones" to 210000))
        component.deviceSync.syncDeviceEmployees()
        addPunch("p1", PunchType.ENTRADA, 1_000_000L, employee = "empleado-3")

        // A second employee sync, run after the punch exists, must not delete the punch of
        // empleado-3.
        component.deviceSync.syncDeviceEmployees()

        assertNotNull(component.database.punchDao().getPunch("p1"))
    }

    @Test
    fun failedDeviceSyncsLeaveTheTerminalRunning() = runBlocking {
        // A state document that cannot be read fails the download of clock events.
        write("empresas/$companyId/estado_empleados/$employeeId", mapOf("estado" to "INSIDE", "ultimo_fichaje_id" to 5L))
        // The anonymous user from setUp is still signed in.
        val uid = component.deviceAuth.currentUser!!.uid
        // syncDevice throws for the unreadable state document; runCatching records the failure
        // instead of failing the test.
        assertTrue(runCatching { component.deviceSync.syncDevice(uid) }.isFailure)
        // The failed sync leaves the local session open.
        assertFalse(component.database.deviceDao().getDevice()!!.sessionClosed)

        // A permission error whose reload finds no network does not end the app.
        val crashes = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Any exception thrown on another thread is collected here instead of ending the test
        // process.
        Thread.setDefaultUncaughtExceptionHandler { _, error -> crashes += error }
        System.setProperty("firebase.offline", "true")
        try {
            component.deviceSync.handlePermissionDenied(FirebaseFirestoreException("denied", FirebaseFirestoreException.Code.PERMISSION_DENIED))
            // Gives the reload started by handlePermissionDenied one second to fail while offline.
            delay(1000)
        } finally {
            // The previous handler is restored even if the call throws.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
