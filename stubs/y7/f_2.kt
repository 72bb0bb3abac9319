// Plain stand-in for the R8-named FirebaseApp class, as the library copy in src/main/java/app/punch/sync/PunchSyncSupport.kt reads it from a container.
package y7

class f_2
