// Stand-in for DataStore's NoOpCorruptionHandler (the default when no handler is given).
package app.store

class NoOpCorruptionHandler : CorruptionHandler
