// Stand-in for androidx.sqlite's SQLiteConnection under its R8 name.
package f5

interface a_2 : androidx.sqlite.SQLiteConnection
