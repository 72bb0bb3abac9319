// Plain stand-in for the R8-named Firestore local write result that the library copy in src/main/java/app/punch/sync/PunchSyncSupport.kt returns.
package s8

class f_2(val batchId: Int, val documents: Map<Any?, Any?>) {
    companion object {
        fun a(batchId: Int, documents: Map<Any?, Any?>): f_2 = f_2(batchId, documents)
    }
}
