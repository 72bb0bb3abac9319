// Plain stand-in for SupportSQLiteOpenHelper.Configuration, as the library copy in src/main/java/firestore/Helpers.kt reads it.
package sqlite

import android.content.Context

class OpenHelperConfig(
    val context: Context,
    val name: String?,
    val callback: Any?,
    val useNoBackup: Boolean,
    val allowDataLoss: Boolean,
)
