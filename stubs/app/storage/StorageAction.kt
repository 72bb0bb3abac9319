// Stand-in for an R8-merged heartbeat storage edit lambda (a kind and a timestamp) under an invented name.
package app.storage

class StorageAction(val kind: Int, val millis: Long)
