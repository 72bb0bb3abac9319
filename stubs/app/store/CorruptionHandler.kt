// Stand-in for DataStore's CorruptionHandler.
package app.store

interface CorruptionHandler
