// Stand-in for DataStore's Storage over a file source.
package app.store

class DiskStorage(val source: app.prefs.PrefsFileSource)
