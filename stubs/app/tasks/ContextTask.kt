// Stand-in for an R8-merged lambda that produces the preferences file from a context (preferencesDataStoreFile).
package app.tasks

class ContextTask(val kind: Int, val context: android.content.Context, val owner: Any?)
