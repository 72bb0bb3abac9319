/*
 * Uploads pending local punches to Firestore one at a time and writes each outcome back to the
 * local Room database. doWork serialises runs through a shared mutex. syncPunches then checks for
 * a local device row, checks auto sync unless forced, and requires a loaded, active terminal
 * before walking the pending list. uploadPunch runs the Firestore transaction built by
 * PunchSyncSupport and maps its outcome to a result. Conflicts and skips also replace the local
 * employee state through applyEmployeeState, and the first retryable upload error ends the run
 * with a retry.
 */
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
import app.local.PunchLocalEntity
import app.settings.SettingsStore
import app.punch.error.SyncStatus
import app.data.firebase.DeviceSyncRepository
import app.data.firebase.syncEmployeeState
import app.autoexit.ConflictOutcome
import app.autoexit.ConflictResult
import app.autoexit.DiscardedOutcome
import app.autoexit.SkippedOutcome
import app.autoexit.SkippedResult
import app.autoexit.SyncOutcome
import app.autoexit.SyncResult
import app.autoexit.SyncedResult
import app.punch.sync.PunchSyncSupport
import util.isRetryable

/**
 * Worker que sincroniza los fichajes pendientes con Firestore.
 */
class PunchSyncWorker(
    context: Context,
    params: WorkerParameters,
    val db: InosClockDatabase,
    private val firestore: FirebaseFirestore,
    private val terminalRepository: DeviceSyncRepository,
    private val settings: SettingsStore,
) : CoroutineWorker(context, params) {

    /**
     * Because the lock lives in the companion object, every instance of this worker in the process
     * shares it, so a second run waits for the first to finish.
     */
    companion object {
        // Evita que dos ejecuciones del worker sincronicen a la vez.
        private val syncLock = Mutex()
    }

    override suspend fun doWork(): Result = syncLock.withLock {
        syncPunches()
    }

    suspend fun syncPunches(): Result {
        // Without a local device row there is nothing to sync, and the run ends as success, so
        // WorkManager schedules no retry.
        db.deviceDao().getDevice() ?: return Result.success()

        // Sin "force", solo se sincroniza si la sincronización automática está activa.
        val forceSync = inputData.getBoolean("force", false)
        if (!forceSync) {
            val adminSettings = settings.values.first()
            if (!adminSettings.autoSync) return Result.success()
        }

        // This runs before any remote check, and the mutex keeps any other run from marking
        // punches as SYNCING at the same time.
        db.punchDao().resetSyncingPunches()

        // runCatching is inline, so the `return` statements inside it leave syncPunches itself.
        // Only thrown errors reach exceptionOrNull, where isRetryable picks retry or failure.
        runCatching {
            val uid = terminalRepository.getOrCreateTerminalUid()
            val terminal = terminalRepository.loadDevice(uid) ?: return Result.failure()
            if (!terminal.active) return Result.failure()
            terminalRepository.syncDeviceEmployees()
        }.exceptionOrNull()?.let { error ->
            return if (isRetryable(error)) Result.retry() else Result.failure()
        }

        val pendingPunches = db.punchDao().getPendingPunches()
        for (fichaje in pendingPunches) {
            // Each punch is marked SYNCING before its upload, and its final status is written only
            // after uploadPunch returns or throws.
            db.punchDao().updateSyncStatus(fichaje.punchId, SyncStatus.SYNCING)
            try {
                when (val result = uploadPunch(fichaje)) {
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
                        // The punch is kept locally as CONFLICT with the server's reason, and the
                        // remote employee state overwrites the local one.
                        applyEmployeeState(fichaje.employeeId, result.remoteState)
                    }
                    is SkippedResult -> {
                        // The server already has this punch, or needs none (a discarded automatic
                        // punch), so the local copy is dropped and the remote employee state
                        // replaces the local one.
                        db.punchDao().deleteById(fichaje.punchId)
                        applyEmployeeState(fichaje.employeeId, result.remoteState)
                    }
                }
            } catch (e: Exception) {
                // A non-retryable error leaves this punch in ERROR and the loop moves on. A
                // retryable one also stops the loop, so later punches stay pending until the
                // retried run.
                val message = ErrorMessages.messageFor(e)
                db.punchDao().updateSyncStatus(
                    fichaje.punchId,
                    SyncStatus.ERROR,
                    errorMessage = message,
                )
                if (isRetryable(e)) return Result.retry()
            }
        }

        // Success is returned even when some punches ended in ERROR or CONFLICT.
        return Result.success()
    }

    @Throws(FirebaseFirestoreException::class)
    suspend fun uploadPunch(punch: PunchLocalEntity): SyncResult {
        val companyRef = firestore.collection("empresas").document(punch.companyId)
        val punchRef = companyRef.collection("fichajes").document(punch.punchId)
        val employeeStateRef = companyRef.collection("estado_empleados").document(punch.employeeId)

        // Un PERMISSION_DENIED se reintenta una sola vez; cualquier otro error se propaga.
        val outcome = try {
            // Firestore may run the transaction function more than once under contention, so
            // recordPunch must do its reads and writes through the given transaction.
            firestore.runTransaction { transaction ->
                recordPunch(punchRef, employeeStateRef, punch, companyRef, transaction)
            }.await()
        } catch (e: FirebaseFirestoreException) {
            // The second attempt is identical to the first. If it fails too, the exception
            // propagates to syncPunches, which records ERROR for the punch.
            if (e.code != FirebaseFirestoreException.Code.PERMISSION_DENIED) throw e
            firestore.runTransaction { transaction ->
                recordPunch(punchRef, employeeStateRef, punch, companyRef, transaction)
            }.await()
        }

        if (outcome is ConflictOutcome) {
            return ConflictResult(outcome.reason, outcome.remoteState)
        }
        if (outcome is SkippedOutcome) {
            return SkippedResult(outcome.remoteState)
        }
        // A discarded outcome maps to the same SkippedResult, so the caller deletes the local
        // punch in both cases.
        if (outcome is DiscardedOutcome) {
            return SkippedResult(outcome.remoteState)
        }

        // La hora de servidor se lee siempre del servidor, no de la cache.
        val docSnapshot = punchRef.get(Source.SERVER).await()
        // The value is null when the field is absent, otherwise milliseconds since the epoch.
        return SyncedResult(docSnapshot.getTimestamp("fecha_hora_servidor")?.toDate()?.time)
    }

    /**
     * The worker itself is passed to PunchSyncSupport, and the value from apply is cast to
     * SyncOutcome before uploadPunch inspects it.
     */
    private fun recordPunch(
        punchRef: DocumentReference,
        employeeStateRef: DocumentReference,
        fichaje: PunchLocalEntity,
        companyRef: DocumentReference,
        transaction: Transaction,
    ): SyncOutcome {
        // The full upload: the punch, the employee state and the automatic event in one
        // transaction.
        return PunchSyncSupport(punchRef, employeeStateRef, fichaje, this, companyRef).apply(transaction) as SyncOutcome
    }

    private suspend fun applyEmployeeState(employeeId: String, state: EmployeeStateLocalEntity) {
        // syncEmployeeState runs inside a Room transaction on db.
        db.withTransaction {
            syncEmployeeState(employeeId, state)
        }
    }
}
