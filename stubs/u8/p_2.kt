// Plain stand-in for the R8-named Firestore precondition, as the library copy in src/main/java/app/punch/sync/PunchSyncSupport.kt builds it.
package u8

class p_2(val exists: Boolean?) {
    companion object {
        fun a(exists: Boolean): p_2 = p_2(exists)
    }
}
