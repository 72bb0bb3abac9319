// Stand-in for Room's RoomSQLiteQuery (acquire, bindString, release).
package storage

/**
 * Each call throws here, unlike Room's RoomSQLiteQuery.
 */
class SqlQuery private constructor() {
    fun bindString(index: Int, value: String) {
        throw UnsupportedOperationException()
    }

    fun release() {
        throw UnsupportedOperationException()
    }

    companion object {
        fun acquire(argCount: Int, sql: String): SqlQuery = throw UnsupportedOperationException()
    }
}
