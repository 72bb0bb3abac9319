// Stand-in for WorkManager's WorkerWrapper, with the members app.check.tasks.MultiTaskCallable uses.
package worker

class WorkerTask {
    val workId: String = ""
    lateinit var workSpecDao: WorkSpecDao
    lateinit var database: Database
    lateinit var workSpec: WorkSpec
    lateinit var dependencies: Dependencies

    fun resetPeriodic(): Any? = throw UnsupportedOperationException()

    fun markFailed(result: Any?): Any? = throw UnsupportedOperationException()

    fun interrupt(reason: Int): Any? = throw UnsupportedOperationException()

    /** The WorkSpec DAO. */
    class WorkSpecDao {
        fun getState(id: String): Int = throw UnsupportedOperationException()

        fun setState(state: Int, id: String): Int = throw UnsupportedOperationException()

        fun setOutput(id: String, output: Any?) {
            throw UnsupportedOperationException()
        }

        fun setLastEnqueueTime(id: String, time: Long) {
            throw UnsupportedOperationException()
        }

        fun setRunAttemptCount(count: Int, id: String) {
            throw UnsupportedOperationException()
        }

        fun setScheduleRequestedAt(id: String, time: Long) {
            throw UnsupportedOperationException()
        }
    }

    /** The WorkDatabase (progressStore = workProgressDao). */
    class Database {
        fun progressStore(): ProgressStore = throw UnsupportedOperationException()
    }

    /** The WorkProgress DAO (its database and delete statement). */
    class ProgressStore {
        val database: Any? = null
        val deleteStatement: Any? = null
    }

    /** The WorkSpec being run (isPeriodic). */
    class WorkSpec {
        fun isPeriodic(): Boolean = throw UnsupportedOperationException()
    }

    /** The Dependency DAO (dependentsOf = getDependentWorkIds, database = its database). */
    class Dependencies {
        val database: Any? = null

        fun dependentsOf(id: String): List<Any?> = throw UnsupportedOperationException()
    }
}
