/*
 * Runs one of several deferred jobs chosen by the integer kind, casting first and second to the
 * types that job needs, so a mismatched pair fails with ClassCastException. Kind 0 posts an
 * integrity token to the token exchange endpoint and wraps the returned token and ttl. Kind 1
 * writes a worker's outcome into the work-spec tables and returns whether the work was
 * rescheduled. Kinds 2 and 3 read a query result or one document from the local sync state, and
 * any other kind sets up a retried transaction and returns its Task.
 */
package app.check.tasks

import androidx.lifecycle.g0_2
import androidx.room.SharedSQLiteStatement
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase_Impl
import change.ChangeItem
import change.ChangeValue
import com.google.android.gms.internal.firebase_auth_api.p7_2
import com.google.android.gms.tasks.TaskCompletionSource
import document.DocumentPath
import document.EvalInput
import exchange.ExchangeResult
import integrity.IntegrityException
import java.io.IOException
import java.net.URL
import java.util.Date
import java.util.concurrent.Callable
import local.ChangeTree
import local.DocumentCache
import local.SyncContext
import model.DocumentMap
import model.KeySet
import org.json.JSONException
import org.json.JSONObject
import query.ClientState
import query.QuerySpec
import query.ResultSnapshot
import query.ResultView
import scheduling.Dispatcher
import scheduling.ExponentialRetry
import scheduling.TimerKind
import sqlutil.CursorQueries
import storage.SqlQuery
import strings.ResponseFields
import support.WorkStates
import timestamp.Timestamp
import transaction.TransactionAttempt
import work.UpdateFunction
import worker.OutcomeFailure
import worker.OutcomeFinished
import worker.OutcomeRetry
import worker.WorkOutcome
import worker.WorkerTask

/**
 * Deferred task whose work is selected by [kind] and run on [first] and [second].
 */
class MultiTaskCallable(
    val kind: Int,
    val first: Any,
    val second: Any
) : Callable<Any?> {
    @Throws(IntegrityException::class, IOException::class, JSONException::class)
    override fun call(): Any? {
        // The last expression of each branch is the value that call() returns.
        return when (kind) {
            // Exchanges a Play Integrity token for an App Check token.
            0 -> {
                val request = first as ExchangeRequest
                val playIntegrityInput = second as PlayIntegrityInput
                val connection = request.connection
                // The request body is a one-field JSON object encoded as UTF-8 bytes, for example
                // {"playIntegrityToken":"abc"}.
                val post = JSONObject().apply {
                    put("playIntegrityToken", playIntegrityInput.token)
                }.toString().toByteArray(Charsets.UTF_8)

                val attempt = request.attempt
                // The request is refused before any network traffic while the attempt's until time
                // is still ahead; if until is 1000 ms past now, the call throws at once.
                if (attempt.until > System.currentTimeMillis()) {
                    throw IntegrityException("Too many attempts.")
                }

                // Each of these casts fails with ClassCastException if the setting is null or not
                // a String.
                val projectId = connection.projectId as String
                val appId = connection.appId as String
                val apiKey = connection.apiKey as String
                // The values are put into the URL as they are, without escaping, and the API key
                // goes in the key query parameter.
                val url: String =
                    "https://firebaseappcheck.googleapis.com/v1/projects/$projectId/apps/$appId:exchangePlayIntegrityToken?key=$apiKey"

                val unparsed = connection.sendRequest(URL(url), post, attempt, true)
                val response = JSONObject(unparsed)
                // Both fields pass through ResponseFields.read, and a null from either one makes
                // the whole response count as malformed.
                val token = ResponseFields.read(response.optString("token"))
                val ttl = ResponseFields.read(response.optString("ttl"))
                if (token == null || ttl == null) {
                    throw IntegrityException("Unexpected server response.")
                }

                // The filled result object is the value of this branch.
                ExchangeResult().apply {
                    this.token = token
                    this.ttl = ttl
                }
            }

            // Records the outcome of a worker run; the result tells whether it should run again.
            1 -> {
                val result = first as WorkOutcome
                val task = second as WorkerTask
                val workId = task.workId
                val workSpecDao = task.workSpecDao
                // This flag starts false and is set only on the paths that interrupt or requeue
                // the work; it becomes the branch result.
                var rescheduled = false
                when (result) {
                    is OutcomeFinished -> {
                        val workerResult = result.state
                        // The state is read before the progress rows are deleted, so the checks
                        // below use the state as it was when the outcome arrived.
                        val state = workSpecDao.getState(workId)

                        // Drop the stored progress of this work inside a transaction.
                        val progressStore = task.database.progressStore()
                        val database = progressStore.database as WorkDatabase_Impl
                        // The delete runs in its own transaction. The statement is bound to this
                        // work id and is released back to the shared statement in the outer
                        // finally, even if the transaction fails.
                        database.assertNotSuspendingTransaction()
                        val deleteStatement = progressStore.deleteStatement as SharedSQLiteStatement
                        val statement = deleteStatement.acquire()
                        statement.bindString(1, workId)
                        try {
                            database.beginTransaction()
                            try {
                                statement.executeUpdateDelete()
                                database.setTransactionSuccessful()
                            } finally {
                                database.endTransaction()
                            }
                        } finally {
                            deleteStatement.release(statement)
                        }

                        // State 0 skips every update. State 2 is the only state in which the
                        // worker's Result is acted on. Any other state that WorkStates does not
                        // report as finished gets interrupted.
                        if (state != 0) {
                            if (state == 2) {
                                val workSpec = task.workSpec
                                if (workerResult is ListenableWorker.Result.Success) {
                                    Logger.get()
                                    // Periodic work goes through resetPeriodic instead of taking
                                    // state 3 and storing output.
                                    if (workSpec.isPeriodic()) {
                                        task.resetPeriodic()
                                    } else {
                                        // One-time work that succeeded takes state 3 and keeps the
                                        // worker's output data.
                                        workSpecDao.setState(3, workId)
                                        val outputData = workerResult.outputData
                                        workSpecDao.setOutput(workId, outputData)
                                        // now is read once, so every dependent released in the
                                        // loop below gets the same last-enqueue time.
                                        val now = System.currentTimeMillis()

                                        // Enqueue blocked dependents whose prerequisites have all succeeded.
                                        val dependencies = task.dependencies
                                        val dependents = dependencies.dependentsOf(workId)
                                        for (dependent in dependents) {
                                            val dependentWorkId = dependent as String
                                            // Only dependents currently in state 5 are checked.
                                            if (workSpecDao.getState(dependentWorkId) == 5) {
                                                // The query gives 1 when no prerequisite of the
                                                // dependent has a state other than 2, and 0
                                                // otherwise. For example, prerequisites in states 2
                                                // and 1 give COUNT(*)=1, so the result is 0 and the
                                                // dependent stays in state 5.
                                                val query = SqlQuery.acquire(
                                                    1,
                                                    "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)"
                                                )
                                                query.bindString(1, dependentWorkId)
                                                val db = dependencies.database as WorkDatabase_Impl
                                                db.assertNotSuspendingTransaction()
                                                val cursor = CursorQueries.query(db, query)
                                                // An empty cursor counts as not done; the cursor and
                                                // the pooled query are released on every path.
                                                val allPrerequisitesDone = try {
                                                    cursor.moveToFirst() && cursor.getInt(0) != 0
                                                } finally {
                                                    cursor.close()
                                                    query.release()
                                                }
                                                if (allPrerequisitesDone) {
                                                    Logger.get()
                                                    // A released dependent moves to state 1 with the
                                                    // shared enqueue time.
                                                    workSpecDao.setState(1, dependentWorkId)
                                                    workSpecDao.setLastEnqueueTime(dependentWorkId, now)
                                                }
                                            }
                                        }
                                    }
                                } else if (workerResult !is ListenableWorker.Result.Retry) {
                                    // A result that is neither Success nor Retry is handled as a
                                    // failure: periodic work is reset, and one-time work is marked
                                    // failed with that result.
                                    Logger.get()
                                    if (workSpec.isPeriodic()) {
                                        task.resetPeriodic()
                                    } else {
                                        task.markFailed(workerResult)
                                    }
                                } else {
                                    // A Retry result interrupts the run with
                                    // STOP_REASON_NOT_STOPPED and is reported as rescheduled.
                                    Logger.get()
                                    task.interrupt(WorkInfo.STOP_REASON_NOT_STOPPED)
                                    rescheduled = true
                                }
                            } else if (!WorkStates.isFinished(state)) {
                                // Work in any other state that is not finished is interrupted with
                                // STOP_REASON_UNKNOWN and is also reported as rescheduled.
                                task.interrupt(WorkInfo.STOP_REASON_UNKNOWN)
                                rescheduled = true
                            }
                        }
                    }

                    is OutcomeRetry -> {
                        // The attempt count comes from the outcome, not from the stored spec.
                        val runAttemptCount = result.runAttemptCount
                        val state = workSpecDao.getState(workId)
                        // With state 0 or a finished state there is nothing to requeue, so only
                        // the logger is touched and rescheduled stays false.
                        if (state == 0 || WorkStates.isFinished(state)) {
                            Logger.get()
                        } else {
                            Logger.get()
                            WorkStates.describe(state)
                            // The work goes back to state 1 with the outcome's attempt count, and
                            // its schedule-requested time is set to -1.
                            workSpecDao.setState(1, workId)
                            workSpecDao.setRunAttemptCount(runAttemptCount, workId)
                            workSpecDao.setScheduleRequestedAt(workId, -1L)
                            rescheduled = true
                        }
                    }

                    is OutcomeFailure -> {
                        // A failure outcome goes straight to markFailed without reading the state,
                        // and rescheduled stays false.
                        task.markFailed(result.outcome)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                rescheduled
            }

            // Runs a query on the local store and returns the resulting snapshot.
            2 -> {
                val params = first as p7_2
                val query = second as QuerySpec
                // The query is run with the flag true; the run supplies both the matching
                // documents and the remote key set used below.
                val queryRun = (params.e as SyncContext).runQuery(query, true)
                // This view exists only for this call and is dropped once its snapshot has been
                // taken.
                val view = ResultView(query, queryRun.remoteKeys as KeySet)
                // The changes are computed from the run's documents and applied right away, and
                // the snapshot from that step is the branch result.
                view.applyChanges(
                    view.computeChanges(
                        queryRun.documents as DocumentMap,
                        null
                    ), null, false
                ).snapshot as ResultSnapshot
            }

            // Reads a document, applying a pending local change if there is one.
            3 -> {
                val params = first as p7_2
                val path = second as DocumentPath
                val syncContext = params.e as SyncContext
                val graph = syncContext.graph
                val tree = graph.changes as ChangeTree
                // Any pending change for the path is looked up in the change tree.
                val change = tree.find(path)
                // The cache is read when there is no change or when the change's update is a
                // ChangeItem. Any other update starts from a placeholder for the path, so the
                // cache is not consulted.
                val evalInput =
                    if (change == null || change.update is ChangeItem)
                        (graph.documents as DocumentCache).read(path)
                    else
                        EvalInput.placeholder(path)

                if (change != null) {
                    // The pending update is applied with ChangeValue.NONE, using the current time
                    // as its timestamp.
                    change.update.applyLocally(
                        evalInput,
                        ChangeValue.NONE,
                        Timestamp(Date())
                    )
                }
                // The same evalInput object is returned whether or not a change was applied.
                evalInput
            }

            // Starts a transaction that is retried with backoff and returns its task.
            else -> {
                val params = first as p7_2
                val updateFunction = second as UpdateFunction
                val client = params.f as ClientState
                val queue = params.d as Dispatcher
                // The runner gets its completion source, queue, remote and update function before
                // anything is scheduled.
                val runner = TransactionAttempt(0)
                val tcs = TaskCompletionSource<Any?>()
                runner.completion = tcs
                runner.queue = queue
                runner.remote = client.remote
                runner.updateFunction = updateFunction
                // With 5 attempts and the decrement below, 4 remain once the first run has been
                // scheduled.
                runner.remainingAttempts = 5

                // Backoff delays start at 1000 ms, are capped at 60000 ms and run on the same
                // queue as the runner.
                val backoff = ExponentialRetry(queue, TimerKind.RETRY_TRANSACTION, 1000L, 60000L)
                runner.backoff = backoff
                runner.remainingAttempts--

                backoff.runAfterDelay(g0_2(runner, 15))

                // The Task is returned right after the first attempt is handed to the backoff; its
                // result arrives through tcs, which the runner holds.
                tcs.getTask()
            }
        }
    }
}
