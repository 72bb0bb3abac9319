// Plain stand-in for the R8-named Firestore snapshot version, as the library copy in src/main/java/app/punch/sync/PunchSyncSupport.kt uses its constant.
package t8

class n_2 {
    companion object {
        val b = n_2()
    }
}
