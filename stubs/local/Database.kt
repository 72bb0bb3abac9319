// Stand-in for the Firestore SQLite persistence (execute).
package local

class Database {
    fun execute(sql: String, args: Array<Any?>) {
        throw UnsupportedOperationException()
    }
}
