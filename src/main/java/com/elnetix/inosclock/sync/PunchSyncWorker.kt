package com.elnetix.inosclock.sync

import android.content.Context
import androidx.room.withTransaction
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.Source
import com.google.firebase.firestore.Transaction
import com.elnetix.inosclock.data.local.InosClockDatabase
import app.util.ErrorMessages
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import app.local.EmployeeStateLocalEntity
import app.punch.error.EmployeeState
import app.punch.error.PunchType
import app.local.PunchLocalEntity
import preferences.Settings2
import app.punch.error.SyncStatus
import app.data.firebase.DeviceSyncRepository
import util.isRetryable

/**
 * Worker que sincroniza los fichajes pendientes con Firestore.
 */
class PunchSyncWorker(
    context: Context,
    params: WorkerParameters,
    private val db: InosClockDatabase,
    private val firestore: FirebaseFirestore,
    private val terminalRepository: DeviceSyncRepository,
    private val settings: Settings2,
) : CoroutineWorker(context, params) {

    companion object {
        // Evita que dos ejecuciones del worker sincronicen a la vez.
        private val syncLock = Mutex()
    }

    override suspend fun doWork(): Result = syncLock.withLock {
        syncPunches()
    }

    suspend fun syncPunches(): Result {
        // Without an enrollment there is nothing to sync; success keeps WorkManager from retrying.
        db.deviceDao().getEnrollment() ?: return Result.success()

        // Sin "force", solo se sincroniza si el kiosco esta activo.
        val forceSync = inputData.getBoolean("force", false)
        if (!forceSync) {
            val kioskMode = settings.kioskModeFlow.first()
            if (!kioskMode.active) return Result.success()
        }

        // Runs under syncLock, so no other run of this worker is mid-sync when SYNCING rows are
        // reset.
        db.punchDao().resetSyncingPunches()

        runCatching {
            val uid = terminalRepository.getOrCreateTerminalUid()
            // These returns leave syncPunches itself, since runCatching is inline; only thrown
            // errors reach the handler below.
            val terminal = terminalRepository.getTerminal(uid) ?: return Result.failure()
            if (!terminal.activo) return Result.failure()
            terminalRepository.syncDeviceEmployees()
        }.exceptionOrNull()?.let { error ->
            return if (isRetryable(error)) Result.retry() else Result.failure()
        }

        val pendingPunches = db.punchDao().getPendingPunches()
        for (fichaje in pendingPunches) {
            db.punchDao().updateSyncStatus(fichaje.punchId, SyncStatus.SYNCING)
            try {
                when (val result = fetchRemoteState(fichaje)) {
                    is SyncedResult -> {
                        db.punchDao().updateSyncStatus(
                            fichaje.punchId,
                            SyncStatus.SYNCED,
                            serverTime = result.serverTime,
                        )
                    }
                    is ConflictResult -> {
                        db.punchDao().updateSyncStatus(
                            fichaje.punchId,
                            SyncStatus.CONFLICT,
                            conflictReason = result.reason,
                        )
                        applyEmployeeState(fichaje.employeeId, result.state)
                    }
                    is SkippedResult -> {
                        // The server already has this punch, so the local copy is dropped and the
                        // remote employee state replaces the local one.
                        db.punchDao().deleteById(fichaje.punchId)
                        applyEmployeeState(fichaje.employeeId, result.state)
                    }
                }
            } catch (e: Exception) {
                val message = ErrorMessages.from(e)
                db.punchDao().updateSyncStatus(
                    fichaje.punchId,
                    SyncStatus.ERROR,
                    errorMessage = message,
                )
                // A retryable error stops the loop: this punch stays ERROR and later ones stay
                // pending for the retried run. Other errors only mark this punch and the loop goes
                // on.
                if (isRetryable(e)) return Result.retry()
            }
        }

        return Result.success()
    }

    @Throws(FirebaseFirestoreException::class)
    suspend fun fetchRemoteState(punch: PunchLocalEntity): SyncResult {
        val companyRef = firestore.collection("empresas").document(punch.companyId)
        val punchRef = companyRef.collection("fichajes").document(punch.punchId)
        val employeeStateRef = companyRef.collection("estado_empleados").document(punch.employeeId)

        // Un PERMISSION_DENIED se reintenta una sola vez; cualquier otro error se propaga.
        val outcome = try {
            firestore.runTransaction { transaction ->
                recordPunch(punchRef, employeeStateRef, punch, companyRef, transaction)
            }.await()
        } catch (e: FirebaseFirestoreException) {
            if (e.code != FirebaseFirestoreException.Code.PERMISSION_DENIED) throw e
            firestore.runTransaction { transaction ->
                recordPunch(punchRef, employeeStateRef, punch, companyRef, transaction)
            }.await()
        }

        if (outcome is ConflictOutcome) {
            return ConflictResult(outcome.reason, outcome.state)
        }
        if (outcome is SkippedOutcome) {
            return SkippedResult(outcome.state)
        }

        // La hora de servidor se lee siempre del servidor, no de la cache.
        val docSnapshot = punchRef.get(Source.SERVER).await()
        // Epoch milliseconds, or null when the field is absent.
        return SyncedResult(docSnapshot.getTimestamp("fecha_hora_servidor")?.toDate()?.time)
    }

    private fun recordPunch(
        punchRef: DocumentReference,
        employeeStateRef: DocumentReference,
        fichaje: PunchLocalEntity,
        companyRef: DocumentReference,
        transaction: Transaction,
    ): SyncOutcome {
        // Firestore transactions need every read before any write, so both documents are read
        // before the set below. The block may re-run on contention, so it only reads and returns
        // an outcome.
        // The state document has Spanish field names, so it is read field by field; a missing
        // document gives no remote state.
        val stateSnapshot = transaction.get(employeeStateRef)
        val remoteState = if (!stateSnapshot.exists()) null else EmployeeStateLocalEntity(
            employeeId = fichaje.employeeId,
            state = runCatching { EmployeeState.valueOf(stateSnapshot.getString("estado") ?: EmployeeState.OUTSIDE.name) }
                .getOrDefault(EmployeeState.OUTSIDE),
            lastPunchId = stateSnapshot.getString("ultimo_fichaje_id"),
            lastType = stateSnapshot.getString("ultimo_tipo")?.let { runCatching { PunchType.valueOf(it) }.getOrNull() },
            lastDeviceInstantEpochMillis = stateSnapshot.getTimestamp("ultima_fecha_hora_dispositivo")?.toDate()?.time,
        )
        // An existing punch document means it was already uploaded; it is never written again. It
        // returns Skipped when there is a remote state to copy, otherwise Recorded, which marks
        // the row SYNCED.
        if (transaction.get(punchRef).exists()) {
            return if (remoteState != null) SkippedOutcome(remoteState) else RecordedOutcome
        }
        val conflictReason = remoteState?.let { fichaje.conflictWith(it) }
        if (remoteState != null && conflictReason != null) {
            return ConflictOutcome(conflictReason, remoteState)
        }
        transaction.set(punchRef, fichaje.toFirestore(companyRef.id))
        return RecordedOutcome
    }

    private suspend fun applyEmployeeState(employeeId: String, state: EmployeeStateLocalEntity) {
        db.withTransaction {
            db.employeeStateDao().upsert(state)
        }
    }
}
