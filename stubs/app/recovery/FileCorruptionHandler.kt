// Stand-in for DataStore's ReplaceFileCorruptionHandler.
package app.recovery

class FileCorruptionHandler : app.store.CorruptionHandler
