// Plain stand-in for the framework SupportSQLiteOpenHelper, as the library copy in src/main/java/firestore/Helpers.kt builds it.
package sqliteframework

import android.content.Context
import sqlite.OpenHelper

class FrameworkOpenHelper(
    val context: Context,
    val name: String?,
    val callback: Any?,
    val useNoBackup: Boolean,
    val allowDataLoss: Boolean,
) : OpenHelper
