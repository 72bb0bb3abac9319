// Stand-in for androidx.sqlite's SQLiteDriver under its R8 name (c = open).
package f5

interface b_2 {
    fun c(fileName: String): a_2
}
