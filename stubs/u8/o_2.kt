// Plain stand-in for the R8-named Firestore patch mutation that the library copy in src/main/java/app/punch/sync/PunchSyncSupport.kt builds.
package u8

class o_2(val key: Any?, val value: t8.l_2, val mask: Any?, val precondition: p_2)
