// Plain stand-in for the R8-named Firestore mutation, as the library copy in src/main/java/app/punch/sync/PunchSyncSupport.kt reads it.
package u8

class h_2(val a: Any?, val c: List<Any?>) {
    companion object {
        fun c(document: Any?, mask: Any?): h_2? = null
    }
}
