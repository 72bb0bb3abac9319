// Stand-in for DataStore's DataStoreImpl (storage, init tasks, corruption handler, scope).
package app.store

class DiskDataStore(
    val storage: DiskStorage,
    val initTasks: List<Any?>,
    val corruptionHandler: CorruptionHandler,
    val scope: kotlinx.coroutines.CoroutineScope
)
