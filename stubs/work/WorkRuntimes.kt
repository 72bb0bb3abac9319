// Stand-in for WorkManagerImpl.getInstance(context).
package work

/**
 * Throws instead of returning WorkManager's instance.
 */
object WorkRuntimes {
    fun forContext(context: android.content.Context): Any? = throw UnsupportedOperationException()
}
