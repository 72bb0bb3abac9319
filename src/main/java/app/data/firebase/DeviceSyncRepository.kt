/*
 * Keeps a terminal's local Room copy of its enrollment, employees and punches in step with
 * Firestore. The terminal is identified by a Firebase anonymous user. loadDevice resolves that
 * user to a tablet document, stores a single device row, then attaches an employee listener and
 * schedules punch sync. syncDevice builds on it: it downloads clock events and employee states
 * while the stored row's session-closed flag is set, then runs auto exits. Listener callbacks and
 * direct fetches both funnel into updateEmployees, and the one listenerRegistration field is
 * replaced on every bound load.
 */
package app.data.firebase

import androidx.room.withTransaction
import app.autoexit.AutoExitProcessor
import app.autoexit.PunchSyncScheduler
import app.local.DeviceEnrollmentLocalEntity
import app.local.EmployeeLocalEntity
import app.punch.error.EmployeeState
import app.punch.error.WorkdayType
import app.repository.ClockRepository
import app.repository.DeviceRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.Source
import com.elnetix.inosclock.data.local.InosClockDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import java.time.Clock

class DeviceSyncRepository(
    private val auth: FirebaseAuth,
    private val firestore: FirebaseFirestore,
    val database: InosClockDatabase,
    private val scheduler: PunchSyncScheduler,
    private val clock: Clock,
    private val clockRepository: ClockRepository,
    private val autoExitProcessor: AutoExitProcessor
):
    DeviceRepository {

    /**
     * Holds the current employee listener. It is removed when the tablet document is missing,
     * cannot bind or is denied, and removed before a new one is assigned.
     */
    private var listenerRegistration: ListenerRegistration? = null

    override val deviceFlow: Flow<DeviceEnrollmentLocalEntity?>
        get() = database.deviceDao().observe()

    /**
     * Throws when loadDevice returns null (missing tablet document, empresa_id or centro_id). It
     * also throws when the returned row is inactive, which covers both activo false and a uid
     * mismatch.
     */
    override suspend fun syncDevice(terminalUid: String) {
        val device = loadDevice(terminalUid)
            ?: throw IllegalStateException("El dispositivo no está activado")

        if (!device.active) {
            throw IllegalStateException("El dispositivo está desactivado")
        }

        database.deviceDao().setSessionClosed(true)
        try {
            syncClockEvents(device)
        } finally {
            // Auto exits are processed only after the flag is cleared, which a failed download
            // clears too.
            database.deviceDao().setSessionClosed(false)
        }
        // Skipped when syncClockEvents throws, because the exception leaves the method right after
        // the finally block.
        autoExitProcessor.processAutoExits()
    }

    /**
     * Every read uses Source.SERVER, so offline calls fail instead of answering from cache.
     */
    suspend fun loadDevice(terminalUid: String): DeviceEnrollmentLocalEntity? {
        val identity =
            firestore.collection("sesiones_dispositivos")
                .document(terminalUid)
                .get(Source.SERVER)
                .await()

        // sesiones_dispositivos maps the auth uid to a tablet id. Without a tablet_id field, the
        // uid itself names the tablet document.
        val identifiedTabletId =
            identity.getString("tablet_id")
                ?: terminalUid

        val snapshot =
            firestore.collection("dispositivos")
                .document(identifiedTabletId)
                .get(Source.SERVER)
                .await()
        val stored = database.deviceDao().getDevice()
        // Cached names and zone are reused only from a row of the same tablet.
        val local = stored?.takeIf { dev -> dev.tabletId == identifiedTabletId }
        if (!snapshot.exists()) {
            listenerRegistration?.remove()
            // The stored row is marked inactive whichever tablet it belongs to. The null return
            // makes syncDevice report the device as not activated.
            stored?.let { database.deviceDao().upsert(it.copy(active = false)) }
            return null
        }

        // A tablet without a company or center returns null and leaves local rows and the listener
        // untouched.
        val companyId = snapshot.getString("empresa_id")
            ?: return null
        val centerId = snapshot.getString("centro_id")
            ?: return null
        val active = snapshot.getBoolean("activo") == true
        // Binding needs auth_uid to equal this terminal's uid, and the tablet id stands in when
        // auth_uid is absent. Example: tablet "T1" with no auth_uid and terminal uid "U9" gives
        // boundUid "T1", so canBindFirestore is false.
        val boundUid = snapshot.getString("auth_uid") ?: identifiedTabletId
        val canBindFirestore = active && boundUid == terminalUid
        if (!canBindFirestore) {
            listenerRegistration?.remove()
        }
        // Clears that employee's local events whether or not the device can bind.
        if (snapshot.getBoolean("empleado_eliminado") == true) {
            snapshot.getString("empleado_id")?.let { clockRepository.removeEmployeeClockEvents(it) }
        }

        val company: DocumentSnapshot?
        val center: DocumentSnapshot?
        try {
            // Company and center are read only for a bindable device. Otherwise names and zone
            // fall back to the cached row.
            company = if (canBindFirestore) {
                firestore.collection("empresas")
                    .document(companyId)
                    .get(Source.SERVER)
                    .await()
            } else {
                null
            }
            center = if (canBindFirestore) {
                firestore.collection("empresas")
                    .document(companyId)
                    .collection("centros")
                    .document(centerId)
                    .get(Source.SERVER)
                    .await()
            } else {
                null
            }
        } catch (exception: FirebaseFirestoreException) {
            // Permission denied deactivates the stored row and stops listening before rethrowing.
            // Other errors are rethrown without local changes.
            if (exception.code == FirebaseFirestoreException.Code.PERMISSION_DENIED) {
                listenerRegistration?.remove()
                stored?.let { database.deviceDao().upsert(it.copy(active = false)) }
            }
            throw exception
        }

        // orEmpty applies to the cached value, so the order is server name, then cached name, then
        // "".
        val centerName =
            center?.getString("nombre")
                ?: local?.centerName
                .orEmpty()

        // Zone falls back in the order center, company, cached row, then the fixed default.
        val centerZoneId =
            center?.getString("zona_horaria")
                ?: company?.getString("zona_horaria")
                ?: local?.centerZoneId
                ?: "Europe/Madrid"

        val companyName =
            company?.getString("nombre")
                ?: local?.companyName
                .orEmpty()

        // active records canBindFirestore, not the raw activo flag. Writing sessionClosed false
        // resets any flag left on the stored row.
        val entity = DeviceEnrollmentLocalEntity(
            tabletId = identifiedTabletId,
            companyId = companyId,
            centerId = centerId,
            centerName = centerName,
            centerZoneId = centerZoneId,
            companyName = companyName,
            deviceName = snapshot.getString("nombre").orEmpty(),
            active = canBindFirestore,
            updatedAtEpochMillis = clock.millis(),
            mode = snapshot.getString("modo") ?: "CENTRAL",
            employeeId = snapshot.getString("empleado_id"),
            sessionClosed = false
        )

        // Other tablets' rows are deleted in the same transaction, leaving only this tablet
        // stored.
        val device = database.withTransaction {
            database.deviceDao().deleteAllDevicesExcept(identifiedTabletId)
            database.deviceDao().upsert(entity)
            entity
        }
        if (device.active) {
            // Reads back the row the transaction just wrote.
            syncDeviceEmployees()
            listenerRegistration?.remove()
            val firestoreEmployees = firestore.collection("empresas")
                .document(device.companyId)
                .collection("empleados")
            // In EMPLEADO mode only the device's own employee document is watched, and no listener
            // is set without an employeeId. Each change triggers a full server refetch instead of
            // parsing the snapshot. Refetch failures are swallowed.
            if (device.mode == "EMPLEADO") {
                device.employeeId?.let { employeeId ->
                    listenerRegistration = firestoreEmployees.document(employeeId)
                        .addSnapshotListener(MetadataChanges.EXCLUDE) { _, exception ->
                            if (exception != null) {
                                handlePermissionDenied(exception)
                            } else {
                                CoroutineScope(Dispatchers.IO).launch { runCatching { syncDeviceEmployees() } }
                            }
                        }
                }
            } else {
                // In other modes the whole collection is watched and parsed directly, and listener
                // errors are ignored here.
                listenerRegistration = firestoreEmployees
                    .addSnapshotListener(MetadataChanges.EXCLUDE) { snapshot, exception ->
                        if (exception == null) {
                            snapshot?.documents?.mapNotNull { document ->
                                parseEmployee(device.companyId, document)
                            }?.let { employees ->
                                val ids = snapshot?.documents?.map(::employeeId) ?: emptyList()
                                CoroutineScope(Dispatchers.IO).launch { updateEmployees(device, ArrayList(employees), pruneMissing = true, ArrayList(ids)) }
                            }
                        }
                    }
            }
            // Runs only for a bindable device, after the employee listener is in place.
            scheduler.scheduleSync(force = false)
            scheduler.schedulePeriodic()
        }

        return device
    }

    /**
     * Pruning removes clock events, not employee rows, for local employees of the company absent
     * from keepIds. In EMPLEADO mode only the device's own employee can be pruned. Example: mode
     * EMPLEADO, employeeId "E1", local E1 and E2, empty keepIds: only E1's events go.
     */
    suspend fun updateEmployees(device: DeviceEnrollmentLocalEntity, employees: ArrayList<EmployeeLocalEntity>, pruneMissing: Boolean, keepIds: ArrayList<String>) {
        val dao = database.employeeDao()
        if (pruneMissing) {
            dao.getEmployees(device.companyId).filter { if (device.mode == "EMPLEADO" && device.employeeId != it.employeeId) false else it.employeeId !in keepIds }.forEach { ghost ->
                clockRepository.removeEmployeeClockEvents(ghost.employeeId)
            }
        }
        dao.replaceEmployees(employees)
        // Employees flagged eliminando get auto exit enabled before auto exits are processed.
        val pendingDeletions = employees.filter { it.deleting }
        pendingDeletions.forEach { clockRepository.setAutoExitEnabled(it.employeeId, true) }
        autoExitProcessor.processAutoExits()
    }

    /**
     * Returns silently when there is no stored device, it is inactive, or it is in EMPLEADO mode
     * without an employeeId.
     */
    suspend fun syncDeviceEmployees() {
        val device = database.deviceDao().getDevice() ?: return
        if (!device.active) return
        val employeesRef = firestore.collection("empresas")
            .document(device.companyId)
            .collection("empleados")
        val documents = if (device.mode == "EMPLEADO") {
            val employeeId = device.employeeId ?: return
            val document = employeesRef.document(employeeId).get(Source.SERVER).await()
            // A missing employee document yields empty ids, so that employee's events are pruned.
            listOf(document).filter { it.exists() }
        } else {
            employeesRef.get(Source.SERVER).await().documents
        }
        val employees = ArrayList(documents.mapNotNull { document ->
            parseEmployee(device.companyId, document)
        })
        val ids = documents.map(::employeeId)
        updateEmployees(device, employees, pruneMissing = true, keepIds = ArrayList(ids))
    }

    /**
     * Uses the empleado_id field, falling back to the document id.
     */
    private fun employeeId(snapshot: DocumentSnapshot): String = snapshot.getString("empleado_id") ?: snapshot.id

    /**
     * Returns null when nombre, pin_hash, pin_salt or pin_iteraciones is missing. Name parts that
     * are blank are dropped and the rest trimmed, so "Ana ", "", " Ruiz" gives "Ana Ruiz".
     */
    fun parseEmployee(companyId: String, snapshot: DocumentSnapshot): EmployeeLocalEntity? {
        val firstName = snapshot.getString("nombre") ?: return null
        val lastName1 = snapshot.getString("apellido_1").orEmpty()
        val lastName2 = snapshot.getString("apellido_2").orEmpty()
        val documentId = snapshot.getString("dni").orEmpty()
        val payrollId = employeeId(snapshot)
        val fullName = listOf(firstName, lastName1, lastName2).filter { it.isNotBlank() }.joinToString(" ") { it.trim() }
        return EmployeeLocalEntity(employeeId = payrollId,
            companyId = companyId, name = fullName,
            active = snapshot.getBoolean("activo") == true, pinHash = snapshot.getString("pin_hash") ?: return null,
            pinSalt = snapshot.getString("pin_salt") ?: return null, pinIterations = snapshot.getLong("pin_iteraciones")?.toInt() ?: return null,
            pinAlgorithm = snapshot.getString("pin_algoritmo") ?: "PBKDF2WithHmacSHA256", updatedAtEpochMillis = snapshot.getTimestamp("actualizado_en")?.toDate()?.time ?: clock.millis(),
            firstName = firstName, surname1 = lastName1, surname2 = lastName2, dni = documentId, workdayType = snapshot.getString("tipo_jornada") ?: WorkdayType.CONTINUA.name,
            workSchedule = snapshot.getString("horario_laboral").orEmpty(), workingDays = (snapshot.get("dias_laborales") as? List<*>)
                ?.mapNotNull { (it as? Number)?.toInt()?.takeIf { day -> day in 1..7 } }?.sorted()?.joinToString(",").orEmpty(),
            deleting = snapshot.getBoolean("eliminando") == true)
    }

    /**
     * Reuses the signed-in user's uid. Otherwise it signs in anonymously, and throws if Firebase
     * returns no user.
     */
    suspend fun getOrCreateTerminalUid(): String { auth.currentUser?.let { return it.uid }
        return auth.signInAnonymously().await().user?.uid ?: error("Firebase no devolvió una identidad de terminal")
    }

    /**
     * Only PERMISSION_DENIED with a signed-in user triggers a reload. That reload deactivates the
     * local row when the tablet is gone, denied or bound elsewhere.
     */
    fun handlePermissionDenied(exception: FirebaseFirestoreException) {
        if (exception.code != FirebaseFirestoreException.Code.PERMISSION_DENIED) return
        val terminalUid = auth.currentUser?.uid ?: return
        // A failed reload (offline, or the permission error again) is dropped; it must not end the app.
        CoroutineScope(Dispatchers.IO).launch { runCatching { loadDevice(terminalUid) } }
    }

    /**
     * insertOrIgnore keeps punches already stored locally. Any failing server read aborts the
     * remaining employees.
     */
    suspend fun syncClockEvents(device: DeviceEnrollmentLocalEntity) {
        val firestoreCompany = firestore.collection("empresas").document(device.companyId)
        val eventsQuery = firestoreCompany.collection("fichajes")
            .whereEqualTo("tablet_id", device.tabletId)
            .run { if (device.mode == "EMPLEADO") whereEqualTo("empleado_id", device.employeeId) else this }
        val snapshot =
            eventsQuery.get(Source.SERVER).await()
        val events = snapshot.documents.mapNotNull { parseClockRecord(device.companyId, it) }
        database.withTransaction {
            database.punchDao().insertOrIgnore(events)
        }
        // In EMPLEADO mode only the device's own employee is refreshed.
        database.employeeDao().getEmployees(device.companyId).filter { if (device.mode == "EMPLEADO" && device.employeeId != it.employeeId) false else true }.forEach { employee ->
            val employeeStateSnapshot = firestoreCompany.collection("estado_empleados").document(employee.employeeId).get(Source.SERVER).await()
            val lastId = employeeStateSnapshot.getString("ultimo_fichaje_id")
            // Fetch the last punch from the server only when it is missing locally
            if (lastId != null && database.punchDao().getPunch(lastId) == null) {
                val punchSnapshot = firestoreCompany.collection("fichajes").document(lastId).get(Source.SERVER).await()
                parseClockRecord(device.companyId, punchSnapshot)?.let { punch ->
                    database.withTransaction { database.punchDao().insertOrIgnore(listOf(punch)) }
                }
            }
            // A missing estado counts as OUTSIDE. An unrecognised value skips this employee's
            // state update.
            val state = runCatching { EmployeeState.valueOf(employeeStateSnapshot.getString("estado") ?: "OUTSIDE") }
                .getOrNull() ?: return@forEach
            // Stores the remote state with its last punch id. The update time falls back to now
            // when actualizado_en is absent.
            database.withTransaction { database.employeeStateDao().updateRemoteState(employee.employeeId, state, employeeStateSnapshot.getString("ultimo_fichaje_id"), employeeStateSnapshot.getTimestamp("actualizado_en")?.toDate()?.time ?: clock.millis()) }
        }
    }

}
