// Stand-in for sqlite-framework's FrameworkSQLiteOpenHelper configuration.
package framework

/**
 * Values are fixed here; the real ones come from callers.
 */
class OpenHelperConfig {
    val name: String? = null
    val useNoBackupDirectory: Boolean = false
    lateinit var context: android.content.Context
    val callback: Any? = null
    val allowDataLossOnRecovery: Boolean = false
    val writeAheadLoggingEnabled: Boolean = false
}
