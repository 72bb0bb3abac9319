package app.attendance

import app.attendance3.AdminViewModel
import com.google.firebase.firestore.FieldValue
import com.elnetix.inosclock.data.local.InosClockDatabase
import kotlinx.coroutines.tasks.await

class EmployeeStatusCoroutine(
    private val receiver: Any,
    private val employeeId: String,
    private val active: Boolean,
    private val variant: Int,
) {
    suspend fun run() {
        // Variant 0 needs a PunchRepository receiver and any other variant needs a AdminViewModel.
        // A mismatch throws ClassCastException.
        when (variant) {
            0 -> runDatabase((receiver as PunchRepository).database)
            else -> runFirestore(receiver as AdminViewModel)
        }
    }

    suspend fun runDatabase(database: InosClockDatabase) {
        database.punchDao().deleteByEmployee(employeeId)
        database.employeeStateDao().deleteState(employeeId)
        database.employeeStateDao().clearScheduleProgress(employeeId)
        database.deviceDao().clearPinAttempt(employeeId)
        if (active) {
            database.employeeDao().markDeleting(employeeId)
        } else {
            database.employeeDao().deleteById(employeeId)
        }
    }

    suspend fun runFirestore(model: AdminViewModel) {
        val session = model.uiState.value.session

        // With no session this throws before any write.
        val companyId = requireNotNull(session).companyId
        val data = mapOf(
            "activo" to active,
            "actualizado_en" to FieldValue.serverTimestamp(),
        )

        // A Firestore update fails if the document does not exist.
        model.admin.firestore
            .collection("empresas")
            .document(companyId)
            .collection("empleados")
            .document(employeeId)
            .update(data)
            .await()

        // Runs only after the write succeeds. If await throws, neither sync nor refresh runs.
        // The sync brings the change into the local employees table, which the list observes.
        model.deviceSync.syncDeviceEmployees()
    }
}
