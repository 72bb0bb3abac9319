package app.punch.error

/** Estado de subida de un fichaje local; los nombres aparecen en las consultas SQL. */
enum class SyncStatus { PENDING, SYNCING, SYNCED, CONFLICT, ERROR }
