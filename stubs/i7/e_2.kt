// Stand-in for a play-services callback binder under its R8 name.
package i7

class e_2(val source: com.google.android.gms.tasks.TaskCompletionSource<*>, val kind: Int) : android.os.Binder()
