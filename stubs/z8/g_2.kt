// Plain stand-in for the R8-named Firebase async queue that the library copy in src/main/java/app/punch/sync/PunchSyncSupport.kt enqueues on.
package z8

class g_2 {
    fun c(task: Runnable) {
        task.run()
    }
}
