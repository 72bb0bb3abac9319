// Stand-in for sqlite-framework's SupportSQLiteOpenHelper under its R8 name (F = writableDatabase).
package g5

interface e_2 {
    val databaseName: String?

    fun F(): Any?
}
