/*
 * Loads every punch of one company whose device instant falls in a half-open window, newest first,
 * and maps each row to PunchLocalEntity. It runs as a function over a database connection: bind
 * the three filters, resolve each column's index by name once, then step through the rows, reading
 * each column into a local before building the entity. Nullable columns are checked with isNull
 * first, while type and syncStatus are converted from text and throw if they cannot be.
 */
package app.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.db.converters.Converters
import app.local.PunchLocalEntity
import app.punch.error.PunchType
import app.punch.error.SyncStatus

internal class PunchesInRangeQuery(
    private val companyId: String,
    private val fromEpochMillis: Long,
    private val toEpochMillis: Long,
    dao: PunchDao_Impl,
) : (SQLiteConnection) -> List<PunchLocalEntity> {
    override fun invoke(_connection: SQLiteConnection): List<PunchLocalEntity> {
        // The lower bound is inclusive and the upper exclusive: with from 1000 and to 2000, a
        // punch at 1000 is returned and one at 2000 is not, so adjacent windows never share a row.
        // Equal bounds return an empty list.
        val _sql: String = "SELECT * FROM punches WHERE companyId = ? AND deviceInstantEpochMillis >= ? AND deviceInstantEpochMillis < ? ORDER BY deviceInstantEpochMillis DESC"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, companyId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, fromEpochMillis)
            _argIndex = 3
            _stmt.bindLong(_argIndex, toEpochMillis)
            // Indices are looked up by name after prepare and before the loop, so a reordered
            // column list still maps correctly; getColumnIndexOrThrow throws if a named column is
            // absent from the result.
            val _columnIndexOfPunchId: Int = getColumnIndexOrThrow(_stmt, "punchId")
            val _columnIndexOfCompanyId: Int = getColumnIndexOrThrow(_stmt, "companyId")
            val _columnIndexOfCenterId: Int = getColumnIndexOrThrow(_stmt, "centerId")
            val _columnIndexOfEmployeeId: Int = getColumnIndexOrThrow(_stmt, "employeeId")
            val _columnIndexOfEmployeeNameSnapshot: Int = getColumnIndexOrThrow(_stmt, "employeeNameSnapshot")
            val _columnIndexOfTabletId: Int = getColumnIndexOrThrow(_stmt, "tabletId")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfDeviceInstantEpochMillis: Int = getColumnIndexOrThrow(_stmt, "deviceInstantEpochMillis")
            val _columnIndexOfDeviceZoneId: Int = getColumnIndexOrThrow(_stmt, "deviceZoneId")
            val _columnIndexOfUtcOffsetMinutes: Int = getColumnIndexOrThrow(_stmt, "utcOffsetMinutes")
            val _columnIndexOfServerInstantEpochMillis: Int = getColumnIndexOrThrow(_stmt, "serverInstantEpochMillis")
            val _columnIndexOfCreatedLocallyAtEpochMillis: Int = getColumnIndexOrThrow(_stmt, "createdLocallyAtEpochMillis")
            val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
            val _columnIndexOfSyncAttempts: Int = getColumnIndexOrThrow(_stmt, "syncAttempts")
            val _columnIndexOfLastSyncError: Int = getColumnIndexOrThrow(_stmt, "lastSyncError")
            val _columnIndexOfConflictReason: Int = getColumnIndexOrThrow(_stmt, "conflictReason")
            val _columnIndexOfAutomatic: Int = getColumnIndexOrThrow(_stmt, "automatic")
            val _columnIndexOfLocalizacion: Int = getColumnIndexOrThrow(_stmt, "localizacion")
            val _columnIndexOfAutomaticEventKey: Int = getColumnIndexOrThrow(_stmt, "automaticEventKey")
            // Rows are appended in SQL order, so the list stays newest first; rows with equal
            // instants come in no defined order.
            val _result: MutableList<PunchLocalEntity> = mutableListOf()
            // step returns false once the rows run out; with no matching rows the loop never runs
            // and an empty list comes back.
            while (_stmt.step()) {
                val _item: PunchLocalEntity
                val _tmpPunchId: String
                _tmpPunchId = _stmt.getText(_columnIndexOfPunchId)
                val _tmpCompanyId: String
                _tmpCompanyId = _stmt.getText(_columnIndexOfCompanyId)
                val _tmpCenterId: String
                _tmpCenterId = _stmt.getText(_columnIndexOfCenterId)
                val _tmpEmployeeId: String
                _tmpEmployeeId = _stmt.getText(_columnIndexOfEmployeeId)
                val _tmpEmployeeNameSnapshot: String
                _tmpEmployeeNameSnapshot = _stmt.getText(_columnIndexOfEmployeeNameSnapshot)
                val _tmpTabletId: String
                _tmpTabletId = _stmt.getText(_columnIndexOfTabletId)
                val _tmpType: PunchType
                // A NULL type column is passed to the converter as null; any null result from the
                // converter aborts the whole query with IllegalStateException instead of yielding
                // a punch without a type.
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfType)
                }
                val _tmp_1: PunchType? = Converters.toPunchType(_tmp)
                if (_tmp_1 == null) {
                    throw IllegalStateException("Expected NON-NULL 'com.elnetix.inosclock.domain.model.PunchType', but it was NULL.")
                } else {
                    _tmpType = _tmp_1
                }
                val _tmpDeviceInstantEpochMillis: Long
                _tmpDeviceInstantEpochMillis = _stmt.getLong(_columnIndexOfDeviceInstantEpochMillis)
                val _tmpDeviceZoneId: String
                _tmpDeviceZoneId = _stmt.getText(_columnIndexOfDeviceZoneId)
                val _tmpUtcOffsetMinutes: Int
                // Integer columns are read as Long and narrowed with toInt, which keeps only the
                // low 32 bits of an out-of-range value.
                _tmpUtcOffsetMinutes = _stmt.getLong(_columnIndexOfUtcOffsetMinutes).toInt()
                val _tmpServerInstantEpochMillis: Long?
                if (_stmt.isNull(_columnIndexOfServerInstantEpochMillis)) {
                    _tmpServerInstantEpochMillis = null
                } else {
                    _tmpServerInstantEpochMillis = _stmt.getLong(_columnIndexOfServerInstantEpochMillis)
                }
                val _tmpCreatedLocallyAtEpochMillis: Long
                _tmpCreatedLocallyAtEpochMillis = _stmt.getLong(_columnIndexOfCreatedLocallyAtEpochMillis)
                val _tmpSyncStatus: SyncStatus
                val _tmp_2: String
                _tmp_2 = _stmt.getText(_columnIndexOfSyncStatus)
                // SyncStatus.valueOf needs the exact stored enum name and throws
                // IllegalArgumentException for any unknown name, which ends the query.
                _tmpSyncStatus = SyncStatus.valueOf(_tmp_2)
                val _tmpSyncAttempts: Int
                _tmpSyncAttempts = _stmt.getLong(_columnIndexOfSyncAttempts).toInt()
                val _tmpLastSyncError: String?
                if (_stmt.isNull(_columnIndexOfLastSyncError)) {
                    _tmpLastSyncError = null
                } else {
                    _tmpLastSyncError = _stmt.getText(_columnIndexOfLastSyncError)
                }
                val _tmpConflictReason: String?
                if (_stmt.isNull(_columnIndexOfConflictReason)) {
                    _tmpConflictReason = null
                } else {
                    _tmpConflictReason = _stmt.getText(_columnIndexOfConflictReason)
                }
                val _tmpAutomatic: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfAutomatic).toInt()
                // 1, or any other nonzero number, means true.
                _tmpAutomatic = _tmp_3 != 0
                val _tmpLocalizacion: String?
                if (_stmt.isNull(_columnIndexOfLocalizacion)) {
                    _tmpLocalizacion = null
                } else {
                    _tmpLocalizacion = _stmt.getText(_columnIndexOfLocalizacion)
                }
                val _tmpAutomaticEventKey: String?
                if (_stmt.isNull(_columnIndexOfAutomaticEventKey)) {
                    _tmpAutomaticEventKey = null
                } else {
                    _tmpAutomaticEventKey = _stmt.getText(_columnIndexOfAutomaticEventKey)
                }
                // Arguments are positional, so their order must follow the PunchLocalEntity
                // constructor's parameter order.
                _item = PunchLocalEntity(_tmpPunchId,_tmpCompanyId,_tmpCenterId,_tmpEmployeeId,_tmpEmployeeNameSnapshot,_tmpTabletId,_tmpType,_tmpDeviceInstantEpochMillis,_tmpDeviceZoneId,_tmpUtcOffsetMinutes,_tmpServerInstantEpochMillis,_tmpCreatedLocallyAtEpochMillis,_tmpSyncStatus,_tmpSyncAttempts,_tmpLastSyncError,_tmpConflictReason,_tmpAutomatic,_tmpLocalizacion,_tmpAutomaticEventKey)
                _result.add(_item)
            }
            return _result
        } finally {
            // The statement is closed in finally, including when a converter or valueOf throws in
            // the middle of the loop.
            _stmt.close()
        }
    }
}
