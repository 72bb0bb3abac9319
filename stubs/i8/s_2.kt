// Plain stand-in for the R8-named Firebase component key that the library copy in src/main/java/app/punch/sync/PunchSyncSupport.kt looks executors up by.
package i8

class s_2
