// Stand-in for DataStore's NoOpCorruptionHandler (the default when none is given).
package app.storage

class ServiceLocator : app.store.CorruptionHandler
