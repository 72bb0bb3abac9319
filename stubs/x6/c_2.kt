// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package x6

/** Play services service proxy. */
class c_2(binder: android.os.IBinder, descriptor: String) : i7.a_2(binder, descriptor)
