// Plain stand-in for the R8-named Firestore LocalStore that the library copy in src/main/java/app/punch/sync/PunchSyncSupport.kt's supplier reads.
package s8

import timestamp.Timestamp

/**
 * Lookups give empty maps or sets, zero or null, and writes do nothing.
 */
class h_2 {
    class Cache {
        fun r(keys: Set<*>): Map<Any?, Any?> = emptyMap()
    }

    class Overlays {
        fun O(overlays: HashMap<Any?, Any?>, keys: Set<Any?>) {}

        fun t(documents: Map<Any?, Any?>, overlays: HashMap<Any?, Any?>, excluded: HashSet<Any?>): Map<Any?, Any?> = emptyMap()
    }

    class ChangeSet {
        val a: Int = 0

        fun b(): Set<Any?> = HashSet()

        fun a(document: Any?, mask: Any?): Any? = null
    }

    class Batches {
        fun d(time: Timestamp, list: List<u8.o_2>, changes: List<u8.h_2>): ChangeSet = ChangeSet()
    }

    class Results {
        fun c(batchId: Int, results: Map<t8.h_2, u8.h_2>) {}
    }

    val e = Cache()
    val f = Overlays()
    val c_3 = Batches()
    val d = Results()
}
