/*
 * Sets the sessionClosed flag on every device_enrollment row, because the UPDATE has no WHERE
 * clause; true stores 1 and false stores 0.
 */
package app.db.dao

import androidx.sqlite.SQLiteConnection

class SessionCloseUpdate(val sessionClosed: Boolean) : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? {
        val value = if (this.sessionClosed) 1L else 0L
        val statement = (connection as SQLiteConnection).prepare("UPDATE device_enrollment SET sessionClosed = ?")
        try {
            statement.bindLong(1, value)
            statement.step()
        } finally {
            // The statement is closed even when binding or stepping throws.
            statement.close()
        }
        return Unit
    }
}
