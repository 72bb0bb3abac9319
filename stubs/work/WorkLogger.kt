// Stand-in for WorkManager's Logger (get = Logger.get()).
package work

object WorkLogger {
    fun get(): WorkLogger = this
}
