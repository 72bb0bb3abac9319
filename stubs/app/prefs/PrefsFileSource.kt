// Stand-in for DataStore's OkioStorage/FileStorage producer of the preferences file.
package app.prefs

class PrefsFileSource(val producer: app.tasks.ContextTask, val kind: Int)
