// Plain stand-in for the R8-named Firestore mutable document, as the library copy in src/main/java/app/punch/sync/PunchSyncSupport.kt uses it.
package t8

class k_2 {
    fun f(): Boolean = false
}
