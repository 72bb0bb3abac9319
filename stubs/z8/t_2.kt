// Plain stand-in for the R8-named Firebase supplier interface that the library copy in src/main/java/app/punch/sync/PunchSyncSupport.kt implements.
package z8

interface t_2 {
    fun get(): Any
}
