// Plain stand-in for an R8-named merged Runnable, as the library copy in src/main/java/app/punch/sync/PunchSyncSupport.kt builds it.
package b

class k_2(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {}
}
