// Plain stand-in for DataStore's CorruptionException, named as the library copy in src/main/java/app/data/firebase/DeviceSyncJob.kt catches it.
package datastore

import java.io.IOException

class DataCorruptionException(message: String) : IOException(message)
