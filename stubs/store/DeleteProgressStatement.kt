// Stand-in for the shared delete statement of WorkManager's WorkProgress DAO.
package store

import androidx.sqlite.db.SupportSQLiteStatement

class DeleteProgressStatement {
    fun acquire(): SupportSQLiteStatement = throw UnsupportedOperationException()

    fun release(statement: SupportSQLiteStatement) {
        throw UnsupportedOperationException()
    }
}
