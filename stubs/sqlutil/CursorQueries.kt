// Stand-in for Room's DBUtil.query (a cursor over a query).
package sqlutil

import android.database.Cursor

object CursorQueries {
    fun query(database: Any?, query: storage.SqlQuery): Cursor = throw UnsupportedOperationException()
}
