// Plain stand-in for the R8-named Firestore field transform, as the library copy in src/main/java/app/punch/sync/PunchSyncSupport.kt reads it.
package u8

class g_2(val a: Any?, val b: Operation) {
    class Operation {
        fun b(current: Any?): Any? = null
    }
}
