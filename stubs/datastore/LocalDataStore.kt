// Plain stand-in for DataStore's internal single-process store (its members are internal), named as the library copy in src/main/java/app/data/firebase/DeviceSyncJob.kt calls it.
package datastore

open class LocalDataStore {
    class Coordinator {
        suspend fun version(): Int = 0
    }

    class Current(val value: Any?, val valueHash: Int)

    open suspend fun readData(): Any? = null

    open fun coordinator(): Coordinator = Coordinator()

    open suspend fun writeData(newData: Any?, updateCache: Boolean): Int = 0

    open suspend fun readCurrent(requireLock: Boolean): Current = Current(null, 0)
}
