// Stand-in for sqlite-framework's FrameworkSQLiteOpenHelper.OpenHelper.
package framework

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Both hooks throw here; the real helper passes them to its callback.
 */
class OpenHelper(
    context: android.content.Context,
    name: String?,
    val dbRef: options.ReferenceHolder,
    val callback: Any?,
    val allowDataLossOnRecovery: Boolean
) : SQLiteOpenHelper(context, name, null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        throw UnsupportedOperationException()
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        throw UnsupportedOperationException()
    }
}
