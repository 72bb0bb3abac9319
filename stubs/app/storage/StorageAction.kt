// Stand-in for an R8-merged lambda of Firebase common's heartbeat storage (the cleanup transform).
package app.storage

class StorageAction(val kind: Int, val millis: Long)
