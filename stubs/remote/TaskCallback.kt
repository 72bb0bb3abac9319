// Stand-in for a play-services callback binder that completes a task.
package remote

class TaskCallback(val source: Any?, val kind: Int) : android.os.Binder()
