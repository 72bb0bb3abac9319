// Plain stand-in for the R8-named App Check provider, as the library copy in src/main/java/app/punch/sync/PunchSyncSupport.kt reads it from a container.
package a9

class g_2
