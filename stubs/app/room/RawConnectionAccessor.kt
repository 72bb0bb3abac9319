// Stand-in for Room's internal androidx.room.coroutines.RawConnectionAccessor (SuspendWork's case 1, a library copy).
package app.room

import androidx.sqlite.SQLiteConnection

interface RawConnectionAccessor {
    val rawConnection: SQLiteConnection
}
