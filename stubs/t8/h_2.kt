// Plain stand-in for the R8-named Firestore document key, as the library copy in src/main/java/app/punch/sync/PunchSyncSupport.kt uses it.
package t8

class h_2
