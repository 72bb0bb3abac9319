/*
 * Helpers that copy Firestore snapshots and DataStore contents into local storage. An employee
 * list snapshot is reduced to its document ids plus a server-or-cache flag and handed to
 * DeviceSyncRepository. A per-employee state snapshot is written to the local state table only
 * when the employee still exists, isn't being deleted and has no pending punches. The DataStore
 * helpers fill caller-owned Ref holders with data and version, or apply a transform and write only
 * when the value changed.
 */
package app.data.firebase

import app.local.DeviceEnrollmentLocalEntity
import app.local.EmployeeLocalEntity
import app.local.EmployeeStateLocalEntity
import app.punch.error.EmployeeState
import app.punch.error.PunchType
import androidx.datastore.core.CorruptionException
import datastore.LocalDataStore
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

suspend fun updateEmployeesFromSnapshot(repo: DeviceSyncRepository, tablet: DeviceEnrollmentLocalEntity, employees: ArrayList<EmployeeLocalEntity>, snapshots: QuerySnapshot) {
    // True only when the snapshot came from the server rather than the local cache.
    val fromServer = !snapshots.metadata.isFromCache
    val snapshotIds = buildList {
        snapshots.documents.forEach { document ->
            add(document.id)
        }
    }
    repo.updateEmployees(tablet, employees, fromServer, ArrayList(snapshotIds))
}

suspend fun syncEmployeeState(repo: DeviceSyncRepository, employee: EmployeeLocalEntity, state: EmployeeState, snapshot: DocumentSnapshot) {
    val database = repo.database
    val storedEmployee = database.employeeDao().getEmployee(employee.employeeId)
    // An employee missing locally or flagged as deleting is left untouched, so a late snapshot
    // doesn't recreate its state.
    if (storedEmployee == null || storedEmployee.deleting) return
    val punchDao = database.punchDao()
    val pendingPunches = punchDao.getPendingPunches(employee.employeeId)
    // El estado del servidor solo se guarda si no hay filas locales del empleado
    if (pendingPunches.isEmpty()) {
        database.employeeStateDao().upsert(
            EmployeeStateLocalEntity(
                employeeId = employee.employeeId,
                state = state,
                lastPunchId = snapshot.getString("ultimo_fichaje_id"),
                lastType = runCatching {
                    // A missing or unrecognized ultimo_tipo makes valueOf throw, and runCatching
                    // turns that into a null lastType instead of failing the sync.
                    PunchType.valueOf(snapshot.getString("ultimo_tipo").orEmpty())
                }.getOrNull(),
                lastDeviceInstantEpochMillis = snapshot.getTimestamp("ultima_fecha_hora_dispositivo")?.toDate()?.time,
            ),
        )
    }
}

suspend fun readDataOrRecover(
    newData: Ref.ObjectRef<Any?>,
    store: LocalDataStore,
    version: Ref.IntRef,
) {
    // On corruption, newData.element still holds whatever the caller put there, and that value is
    // what gets written back.
    try {
        newData.element = store.readData()
        version.element = store.coordinator().version()
    } catch (e: CorruptionException) {
        // Con datos corruptos se reescribe el valor y se toma la versión resultante
        version.element = store.writeData(newData.element, true)
    }
}

suspend fun updateData(
    store: LocalDataStore,
    context: CoroutineContext,
    transform: suspend (Any?) -> Any?,
): Any? {
    val current = store.readCurrent(true)
    val newData = withContext(context) { transform(current.value) }
    // The hash recorded at read time is compared with the value's current hash, so a transform
    // that changed the read value in place raises this error.
    if ((current.value?.hashCode() ?: 0) != current.valueHash) error("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
    // An unchanged result skips the write entirely.
    if (current.value != newData) {
        store.writeData(newData, true)
    }
    return newData
}
