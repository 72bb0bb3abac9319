/*
 * Applies one sync attempt's outcome to the punches row with the given punchId when invoked with a
 * connection.
 */
package app.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.punch.error.SyncStatus

internal class PunchSyncStatusUpdate(
    private val dao: PunchDao_Impl,
    private val syncStatus: SyncStatus,
    private val syncError: String?,
    private val conflictReason: String?,
    private val serverInstantEpochMillis: Long?,
    private val punchId: String,
) : (SQLiteConnection) -> Unit {
    override fun invoke(_connection: SQLiteConnection) {
        // Each call adds one to syncAttempts; COALESCE keeps the stored server instant when null
        // is passed, but a null error or conflict reason overwrites the old value with NULL.
        // Example: stored 5000, passed null, stays 5000.
        val _sql: String = "UPDATE punches SET syncStatus = ?, syncAttempts = syncAttempts + 1, lastSyncError = ?, conflictReason = ?, serverInstantEpochMillis = COALESCE(?, serverInstantEpochMillis) WHERE punchId = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, syncStatus.name)
            _argIndex = 2
            if (syncError == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, syncError)
            }
            _argIndex = 3
            if (conflictReason == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, conflictReason)
            }
            _argIndex = 4
            if (serverInstantEpochMillis == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, serverInstantEpochMillis)
            }
            _argIndex = 5
            _stmt.bindText(_argIndex, punchId)
            _stmt.step()
        } finally {
            // Closing in finally releases the statement even if a bind or step throws; an
            // unmatched punchId just updates no rows.
            _stmt.close()
        }
    }
}
