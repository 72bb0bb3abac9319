/*
 * Reads and writes a company's admin session, centers, employees, devices and punch records in
 * Firestore, and mirrors employee removal into the local database and ClockRepository. Company
 * data sits under empresas/{companyId}. Device documents and device-name reservations are
 * top-level and carry the company id instead. Admin rights come from the usuarios document of the
 * signed-in Firebase user. Writes that need them look the admin up through getCurrentAdmin first.
 * Employee removal goes from a soft-delete flag to bulk cleanup to the hard delete, so a run that
 * stops partway leaves the employee hidden rather than half-visible.
 */
package app.data.firebase

import app.domain.AdminUser
import app.domain.Center
import app.domain.EmployeeNameComparator
import app.domain.EmployeeEntry
import app.local.PunchLocalEntity
import app.repository.ClockRepository
import app.security.PinHasher
import app.punch.error.EmployeeDetails
import app.punch.error.NameSlugs
import app.punch.error.PunchType
import app.punch.error.SyncStatus
import app.punch.error.WorkSchedule
import app.punch.error.WorkdayType
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Source
import com.elnetix.inosclock.data.local.InosClockDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.time.Instant
import java.util.Date

/**
 * Holds no mutable state of its own; who is signed in is read from auth on each call, so results
 * depend on the current Firebase session.
 */
class CompanyEmployeeRepository(
    private val auth: FirebaseAuth, val firestore: FirebaseFirestore, private val pinHasher: PinHasher, private val clockRepository: ClockRepository, private val database: InosClockDatabase
)
{
    /**
     * Only the email is trimmed, not the password. Sign-in succeeds only for accounts that pass
     * findUserCompany; otherwise the session is ended and an exception is thrown, so a rejected
     * account does not stay signed in.
     */
    suspend fun signIn(email: String, password: String): AdminUser
    {
        val result = auth.signInWithEmailAndPassword(email.trim(), password).await()
        val user = result.user ?: throw IllegalStateException("Inicio de sesión fallido")
        try {
            return findUserCompany(user.uid) ?: throw IllegalStateException("La cuenta no dispone de permisos de administrador")
        } catch (e: Exception) {
            // Any failure in the lookup, whether the no-admin case thrown just above or a failed
            // server read, ends the session before the exception propagates.
            auth.signOut()
            throw e
        }
    }

    fun signOut() = auth.signOut()

    /**
     * Returns null when nobody is signed in or the account is not an active admin, in which case
     * findUserCompany also signs out. A failed lookup signs out and rethrows.
     */
    suspend fun getCurrentAdmin(): AdminUser? {
        val user = auth.currentUser ?: return null
        return try { findUserCompany(user.uid) } catch (exception: Exception) { auth.signOut(); throw exception }
    }

    /**
     * Only centers with activo true are returned. A missing centro_id falls back to the document
     * id, a missing nombre becomes empty, and a missing zona_horaria defaults to Europe/Madrid.
     */
    suspend fun getCenters(companyId: String): List<Center> = firestore.collection("empresas").document(companyId).collection("centros").whereEqualTo("activo", true).get().await().documents.map { Center(it.getString("centro_id") ?: it.id, it.getString("nombre").orEmpty(), it.getString("zona_horaria") ?: "Europe/Madrid") }

    /**
     * Limited to activo true and read with the default source, unlike getEmployees. Blank name
     * parts are dropped before joining, so nombre Ana, apellido_1 Ruiz and an empty apellido_2
     * give Ana Ruiz with no double space.
     */
    suspend fun getActiveEmployees(companyId: String): List<EmployeeEntry> = firestore.collection("empresas")
        .document(companyId).collection("empleados").whereEqualTo("activo", true).get().await().documents.map {
            val name = it.getString("nombre").orEmpty()
            val surname1 = it.getString("apellido_1").orEmpty()
            val surname2 = it.getString("apellido_2").orEmpty()
            val fullName = listOf(name, surname1, surname2).filter { value -> value.isNotBlank() }.joinToString(" ")
            EmployeeEntry(it.id, fullName, fullName)
        }.sortedWith(EmployeeNameComparator)

    /**
     * Includes inactive employees but skips those flagged eliminando by removeEmployee. Reads from
     * the server only, so it fails when offline instead of returning cached documents.
     */
    suspend fun getEmployees(companyId: String): List<EmployeeEntry> = firestore.collection("empresas")
        .document(companyId).collection("empleados").get(Source.SERVER).await().documents
        .filter { it.getBoolean("eliminando") != true }
        .map {
        val details = EmployeeDetails(it.getString("nombre").orEmpty(), it.getString("apellido_1").orEmpty(),
            it.getString("apellido_2").orEmpty(), it.getString("dni").orEmpty(), WorkdayType.CONTINUA, "", emptySet())
        val surnames = listOf(details.surname1, details.surname2).filter(String::isNotBlank).joinToString(" ")
        // The third value puts surnames first: Ana, Ruiz and Gil give Ruiz Gil, Ana. With no
        // surnames it falls back to details.fullName().
        EmployeeEntry(it.id, details.fullName(), if (surnames.isBlank()) details.fullName() else surnames + ", " + details.firstName)
    }.sortedWith(EmployeeNameComparator)

    /**
     * Creates an employee when employeeId is null, otherwise updates that one, and returns the id
     * written. Inputs are trimmed, with dni also uppercased, and validated before any network
     * call.
     */
    suspend fun saveEmployee(
        companyId: String, employeeId: String?, details: EmployeeDetails, pin: CharArray?, active: Boolean,
    ): String {
        val firstName = details.firstName.trim()
        val surname1 = details.surname1.trim()
        val surname2 = details.surname2.trim()
        val dni = details.dni.trim().uppercase()
        val workdayType = details.workdayType
        val workSchedule = details.workSchedule
        val workingDays = details.workingDays
        require(firstName.isNotBlank()) { "El nombre es obligatorio" }
        require(surname1.isNotBlank()) { "El primer apellido es obligatorio" }
        require(dni.isNotBlank()) { "El DNI es obligatorio" }
        WorkSchedule.validate(workdayType, workSchedule)
        require(workingDays.isNotEmpty()) { "Seleccione al menos un día de trabajo" }
        // New employees get an id made of the company, a name slug and a random 6-character suffix
        val id = employeeId ?: run {
            val slug = NameSlugs.toSlug("$firstName-$surname1")
            val suffix = CharArray(6) { "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"[NameSlugs.random.nextInt(36)] }
            "${companyId}_${slug}_${String(suffix)}"
        }
        val employeeRef = firestore.collection("empresas").document(companyId).collection("empleados").document(id)
        val fullName = listOf(firstName, surname1, surname2).filter(String::isNotBlank).joinToString(" ")
        // Written with merge, so fields absent from this map stay as stored. Examples are the PIN
        // hash on an update without a PIN, or creado_en on any update.
        val fields = mutableMapOf<String, Any?>(
            "empleado_id" to id, "empresa_id" to companyId, "nombre" to firstName, "activo" to active, "apellido_1" to surname1, "apellido_2" to surname2,
            "dni" to dni, "nombre_completo" to fullName, "tipo_jornada" to workdayType.name,
            "horario_laboral" to workSchedule, "dias_laborales" to workingDays.map { it.value }.sorted(), "actualizado_en" to FieldValue.serverTimestamp(),
        )
        if (employeeId == null) fields["creado_en"] = FieldValue.serverTimestamp()
        // A PIN replaces the stored hash, salt and parameters. Without one an update keeps the old
        // values, while a new employee is rejected.
        when {
            pin != null -> try {
                val hash = withContext(Dispatchers.IO) { pinHasher.hash(pin) }
                fields["pin_hash"] = hash.hash
                fields["pin_salt"] = hash.salt
                fields["pin_iteraciones"] = 210000
                fields["pin_algoritmo"] = "PBKDF2WithHmacSHA256"
            } finally { pin.fill('\u0000') }
            employeeId == null -> require(false) { "El PIN es obligatorio para un empleado nuevo" }
        }
        // The existence checks run inside the transaction, against the same snapshot the write is
        // based on; a failed require aborts it and surfaces from await. A generated id that
        // already exists is reported as Perfil duplicado rather than overwritten.
        firestore.runTransaction { transaction ->
            val snapshot = transaction.get(employeeRef)
            require(employeeId != null || !snapshot.exists()) { "Perfil duplicado" }
            if (employeeId != null) {
                require(snapshot.exists()) { "El empleado no existe" }
                require(snapshot.getString("empresa_id") == companyId) { "El empleado pertenece a otra empresa" }
                // An employee being removed cannot be edited, so this method cannot revive a
                // document that removeEmployee is tearing down.
                require(snapshot.getBoolean("eliminando") != true) { "El empleado se está eliminando" }
            }
            transaction.set(employeeRef, fields, SetOptions.merge())
        }.await()
        return id
    }

    /**
     * Returns false for a missing or inactive employee before any hashing; the comparison runs on
     * the IO dispatcher. Unlike saveEmployee, it does not clear pin.
     */
    suspend fun verifyPin(companyId: String, employeeId: String, pin: CharArray): Boolean {
        val document = firestore.collection("empresas").document(companyId)
            .collection("empleados").document(employeeId).get().await()
        if (document.getBoolean("activo") != true) return false
        return withContext(Dispatchers.IO) { pinHasher.verify(pin, document) }
    }

    /**
     * Returns this employee's punches in query order, unsorted. Documents lacking
     * fecha_hora_dispositivo are dropped by parseClockRecord.
     */
    suspend fun getEmployeeClockRecords(companyId: String, employeeId: String): List<PunchLocalEntity> = firestore.collection("empresas")
        .document(companyId).collection("fichajes").whereEqualTo("empleado_id", employeeId).get(Source.SERVER).await().documents.mapNotNull { parseClockRecord(companyId, it) }

    /**
     * The range includes from and excludes to, so consecutive windows such as Monday to Tuesday
     * and Tuesday to Wednesday never return a punch twice. Results come newest first.
     */
    suspend fun getClockRecordsBetween(companyId: String, from: Instant, to: Instant): List<PunchLocalEntity> = firestore.collection("empresas")
        .document(companyId).collection("fichajes")
        .whereGreaterThanOrEqualTo("fecha_hora_dispositivo", Date.from(from))
        .whereLessThan("fecha_hora_dispositivo", Date.from(to))
        .orderBy("fecha_hora_dispositivo", Query.Direction.DESCENDING)
        .get(Source.SERVER).await().documents.mapNotNull { parseClockRecord(companyId, it) }


    suspend fun registerDevice(
        tabletId: String,
        companyId: String,
        center: Center,
        deviceName: String,
        mode: String,
        employeeId: String?,
    ) {
        // CENTRAL needs no employee; EMPLEADO needs a non-blank employeeId.
        require(mode == "CENTRAL" || mode == "EMPLEADO") { "Modo de dispositivo inválido" }
        require(mode != "EMPLEADO" || !employeeId.isNullOrBlank()) { "Seleccione un empleado" }
        val canonicalDeviceName = canonicalDeviceName(deviceName)
        // Scans every device of the company and compares name keys. A stored name that
        // deviceNameKey cannot handle counts as no match instead of failing the registration.
        val duplicates = firestore.collection("dispositivos")
            .whereEqualTo("empresa_id", companyId)
            .get(Source.SERVER).await().documents
            .filter { device -> device.getString("nombre")?.let { runCatching { deviceNameKey(it) }.getOrNull() } == deviceNameKey(canonicalDeviceName) }
        // One match means that device is taken over and its document id reused. With none, the id
        // is built from company, center and name, so c1, m1 and canonical name Caja give
        // c1_m1_Caja. Two or more matches are ambiguous and rejected.
        require(duplicates.size <= 1) { "Hay varios dispositivos con ese nombre. Asigne nombres únicos antes de recuperarlos" }
        val effectiveTabletId = duplicates.singleOrNull()?.id ?: "${companyId}_${center.id}_${canonicalDeviceName}"
        val nameReference = firestore.collection("nombres_dispositivos").document(deviceNameDocumentId(companyId, canonicalDeviceName))
        // The name reservation, the device, and the link from the terminal's auth uid
        // (sesiones_dispositivos) are written together; loadDevice reads exactly these.
        firestore.runTransaction(
            DeviceRegistrationTx(nameReference, effectiveTabletId, this, companyId, center, mode, employeeId, canonicalDeviceName, tabletId),
        ).await()
    }

    /**
     * Needs a signed-in admin, since requireNotNull throws otherwise, and uses that admin's
     * company. The device being renamed is left out of the duplicate scan, so keeping its current
     * name is allowed.
     */
    suspend fun updateDevice(tabletId: String, deviceName: String) {
        val canonicalDeviceName = canonicalDeviceName(deviceName)
        val companyId = requireNotNull(getCurrentAdmin()).companyId
        val duplicates = firestore.collection("dispositivos").whereEqualTo("empresa_id", companyId).get(Source.SERVER).await().documents
            .filter { it.id != tabletId && it.getString("nombre")?.let { name -> runCatching { deviceNameKey(name) }.getOrNull() } == deviceNameKey(canonicalDeviceName) }
        require(duplicates.isEmpty()) { "Ya hay otro dispositivo con ese nombre en esta empresa" }
        val deviceReference = firestore.collection("dispositivos").document(tabletId)
        val nameReference = firestore.collection("nombres_dispositivos")
            .document(deviceNameDocumentId(companyId, canonicalDeviceName))
        firestore.runTransaction(DeviceRenameTx(deviceReference, nameReference, tabletId, companyId, canonicalDeviceName, this)).await()
    }

    /**
     * The admin must belong to companyId, and the employee must be in the local database with that
     * company. An employee not yet stored locally therefore cannot be removed here.
     */
    suspend fun removeEmployee(companyId: String, employeeId: String) {
        val admin = getCurrentAdmin()
        require(admin?.companyId == companyId && database.employeeDao().getEmployee(employeeId)?.companyId == companyId) {
            "El empleado no pertenece a la empresa del administrador"
        }
        val companyReference = firestore.collection("empresas").document(companyId)
        val employeeReference = companyReference.collection("empleados").document(employeeId)
        // Setting activo false and eliminando true first hides the employee from getEmployees and
        // blocks saveEmployee. If a later step fails, the flag stays and the removal can be run
        // again.
        firestore.runTransaction { transaction ->
            val employee = transaction.get(employeeReference)
            require(employee.exists() && employee.getString("empresa_id") == companyId) {
                "El empleado no pertenece a esta empresa"
            }
            transaction.set(employeeReference, mapOf(
                "activo" to false, "eliminando" to true, "eliminado_en" to null,
            ), SetOptions.merge())
        }.await()
        clockRepository.setAutoExitEnabled(employeeId, true)

        val deviceReferences = firestore.collection("dispositivos")
            .whereEqualTo("empresa_id", companyId)
            .whereEqualTo("empleado_id", employeeId)
            .get(Source.SERVER).await().documents
        // Devices assigned to the employee are deactivated and flagged, not deleted. This happens
        // in batches of 400, under Firestore's 500-write limit per batch.
        for (chunk in deviceReferences.chunked(400)) {
            val batch = firestore.batch()
            for (device in chunk) batch.update(device.reference, mapOf<String, Any>(
                "activo" to false, "empleado_eliminado" to true,
            ))
            batch.commit().await()
        }
        // Each collection is emptied page by page: up to 400 documents are deleted, then the query
        // runs again, since deleted documents drop out of it. 900 punches take deletes of 400, 400
        // and 100, and a fourth, empty query ends the loop.
        for (collection in listOf("fichajes", "eventos_automaticos")) {
            var references: List<DocumentSnapshot> = listOf()
            suspend fun loadReferences() = companyReference.collection(collection)
                .whereEqualTo("empleado_id", employeeId).limit(400L)
                .get(Source.SERVER).await().documents
            references = loadReferences()
            while (references.isNotEmpty()) {
                val batch = firestore.batch()
                for (reference in references) batch.delete(reference.reference)
                batch.commit().await()
                references = loadReferences()
            }
        }
        // The status and employee documents go last and together, so the employee document exists
        // until its punches and events are gone. Only then is the local copy removed.
        val batch = firestore.batch()
        batch.delete(companyReference.collection("estado_empleados").document(employeeId))
        batch.delete(employeeReference)
        batch.commit().await()
        clockRepository.deleteEmployee(employeeId)
    }

    /**
     * Reads usuarios/{uid} from the server only. Anything other than activo true, rol ADMIN and a
     * non-blank empresa_id signs the user out and returns null, which is why the !! below cannot
     * fail.
     */
    private suspend fun findUserCompany(uid: String): AdminUser? {
        val user = firestore.collection("usuarios").document(uid).get(Source.SERVER).await()
        if (user.getBoolean("activo") != true || user.getString("rol") != "ADMIN" || user.getString("empresa_id").isNullOrBlank()) {
            auth.signOut()
            return null
        }
        return AdminUser(uid, user.getString("empresa_id")!!)
    }
}

/** A punch read from Firestore's fichajes, as stored locally. */
internal fun parseClockRecord(companyId: String, snapshot: DocumentSnapshot): PunchLocalEntity? {
    // A document without a device timestamp cannot be placed in time and is skipped, which is why
    // callers use mapNotNull.
    val deviceInstant = snapshot.getTimestamp("fecha_hora_dispositivo")?.toDate()?.time ?: return null
    // Missing or unknown values get defaults: tipo becomes ENTRADA, the zone UTC, the offset 0 and
    // the sync status SYNCED. The creation time is set to the device instant, and automatic is
    // true only when origen is AUTOMATICA.
    return PunchLocalEntity(
        punchId = snapshot.id,
        companyId = companyId,
        centerId = snapshot.getString("centro_id").orEmpty(),
        employeeId = snapshot.getString("empleado_id").orEmpty(),
        employeeNameSnapshot = snapshot.getString("nombre_empleado_snapshot").orEmpty(),
        tabletId = snapshot.getString("tablet_id").orEmpty(),
        type = runCatching { PunchType.valueOf(snapshot.getString("tipo").orEmpty()) }.getOrDefault(PunchType.ENTRADA),
        deviceInstantEpochMillis = deviceInstant,
        deviceZoneId = snapshot.getString("zona_horaria_dispositivo") ?: "UTC",
        utcOffsetMinutes = snapshot.getLong("offset_utc_minutos")?.toInt() ?: 0,
        serverInstantEpochMillis = snapshot.getTimestamp("fecha_hora_servidor")?.toDate()?.time,
        createdLocallyAtEpochMillis = deviceInstant,
        syncStatus = runCatching { SyncStatus.valueOf(snapshot.getString("estado_sincronizacion") ?: "SYNCED") }.getOrDefault(SyncStatus.SYNCED),
        conflictReason = snapshot.getString("conflicto_motivo"),
        automatic = snapshot.getString("origen") == "AUTOMATICA",
        localizacion = snapshot.getString("localizacion"),
        automaticEventKey = snapshot.getString("evento_automatico"),
    )
}
