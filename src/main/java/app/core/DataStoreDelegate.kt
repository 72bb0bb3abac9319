/*
 * Lazily builds one disk-backed store per delegate instance the first time a Context property
 * reads it, then returns that same holder on later reads. Creation runs under a lock with a
 * volatile fast path, so concurrent first reads build it only once.
 */
package app.core

import android.content.Context
import app.core2.TypedHolder
import app.prefs.PrefsFileSource
import app.recovery.FileCorruptionHandler
import app.store.CorruptionHandler
import app.store.DiskDataStore
import app.store.DiskStorage
import app.store.NoOpCorruptionHandler
import app.sync.SyncCoroutine
import app.tasks.ContextTask
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty

class DataStoreDelegate(
    private val name: String,
    private val corruptionHandler: FileCorruptionHandler?,
    private val produceMigrations: (Context) -> List<*>,
    private val scope: CoroutineScope
) {

    @Volatile
    private var store: TypedHolder? = null
    private val lock = Any()

    /**
     * The receiver only supplies a context, and every receiver sharing this delegate gets the same
     * store.
     */
    operator fun getValue(thisRef: Context, property: KProperty<*>): TypedHolder {
        val s = store
        if (s != null) return s
        return synchronized(lock) {
            if (store == null) {
                // Uses the application context so the store keeps no reference to the calling
                // component.
                val context = thisRef.applicationContext
                val migrations = produceMigrations(context)
                val storage = DiskStorage(PrefsFileSource(ContextTask(1, context, this), 0))
                // Falls back to the default handler when none was given
                val handler: CorruptionHandler = corruptionHandler ?: NoOpCorruptionHandler()
                val initTasks = listOf(SyncCoroutine(3, null, migrations))
                val newStore = TypedHolder(DiskDataStore(storage, initTasks, handler, scope), 1)
                store = newStore
            }
            store!!
        }
    }
}
