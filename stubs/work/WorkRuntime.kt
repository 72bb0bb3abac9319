// Stand-in for WorkManager's WorkManagerImpl (database, context, task executor, schedulers).
package work

class WorkRuntime {
    lateinit var database: Database
    lateinit var context: android.content.Context
    val tasks: Any? = null
    val schedulers: Any? = null

    /** The WorkDatabase (B = systemIdInfoDao-style reset store). */
    class Database {
        fun beginTransaction() {
            throw UnsupportedOperationException()
        }

        fun setTransactionSuccessful() {
            throw UnsupportedOperationException()
        }

        fun endTransaction() {
            throw UnsupportedOperationException()
        }

        fun assertNotMainThread() {
            throw UnsupportedOperationException()
        }

        fun B(): Store = throw UnsupportedOperationException()
    }

    /** A DAO with a shared reset statement. */
    class Store {
        lateinit var database: Database
        lateinit var resetStatement: store.DeleteProgressStatement
    }
}
