// Stand-in for DataStore's DataMigrationInitializer.runMigrations (applyAll = run the migrations through the init API).
package app.coroutine

object CoroutineUtils {
    fun applyAll(migrations: List<*>, api: Any?): Unit = throw UnsupportedOperationException()
}
