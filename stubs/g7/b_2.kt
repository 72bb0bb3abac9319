// Stand-in for a play-services callback binder under its R8 name.
package g7

class b_2(val source: com.google.android.gms.tasks.TaskCompletionSource<*>) : android.os.Binder()
