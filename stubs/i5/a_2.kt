// Stand-in for sqlite-framework's SupportSQLiteConnection under its R8 name.
package i5

class a_2(val database: Any?) : f5.a_2 {
    override fun prepare(sql: String): androidx.sqlite.SQLiteStatement = throw UnsupportedOperationException()

    override fun close() {
        throw UnsupportedOperationException()
    }
}
