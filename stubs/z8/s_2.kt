// Plain stand-in for the R8-named Firebase listener interface that the library copy in src/main/java/app/punch/sync/PunchSyncSupport.kt implements.
package z8

interface s_2 {
    fun b(o: Any?)
}
