// Stand-in replacement of the Firebase SDK for this project: a filtered, ordered and limited read of one collection.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.firebase.Timestamp

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<(Map<String, Any?>) -> Boolean> = emptyList(),
    private val orderField: String? = null,
    private val direction: Direction = Direction.ASCENDING,
    private val limitCount: Long? = null,
) {
    enum class Direction { ASCENDING, DESCENDING }

    private fun where(filter: (Map<String, Any?>) -> Boolean): Query =
        Query(firestore, collectionPath, filters + filter, orderField, direction, limitCount)

    fun whereEqualTo(field: String, value: Any?): Query {
        val expected = MemoryDatabase.normalize(value, Timestamp.now())
        return where { it.containsKey(field) && (MemoryDatabase.compare(it[field], expected)?.let { order -> order == 0 } ?: (it[field] == expected)) }
    }

    fun whereGreaterThanOrEqualTo(field: String, value: Any): Query {
        val bound = MemoryDatabase.normalize(value, Timestamp.now())
        return where { (MemoryDatabase.compare(it[field], bound) ?: -1) >= 0 }
    }

    fun whereLessThan(field: String, value: Any): Query {
        val bound = MemoryDatabase.normalize(value, Timestamp.now())
        return where { (MemoryDatabase.compare(it[field], bound) ?: 0) < 0 }
    }

    /**
     * A second orderBy replaces the first here, unlike the SDK, which adds it as a further
     * ordering.
     */
    fun orderBy(field: String, direction: Direction): Query = Query(firestore, collectionPath, filters, field, direction, limitCount)

    fun limit(limit: Long): Query = Query(firestore, collectionPath, filters, orderField, direction, limit)

    fun get(): Task<QuerySnapshot> = get(Source.DEFAULT)

    /**
     * The source argument is ignored and an offline call fails, unlike the SDK, where DEFAULT
     * falls back to the cache.
     */
    fun get(source: Source): Task<QuerySnapshot> = MemoryDatabase.task { QuerySnapshot(run(), SnapshotMetadata(false)) }

    /** The first event carries the current result; later ones come after each commit that changes it. */
    fun addSnapshotListener(metadataChanges: MetadataChanges, listener: EventListener<QuerySnapshot>): ListenerRegistration {
        var last: List<Pair<String, Map<String, Any?>?>>? = null
        // The metadataChanges argument is ignored, so events come only when documents change,
        // unlike the SDK with INCLUDE.
        return MemoryDatabase.watch { active ->
            val documents = run()
            val state = documents.map { it.reference.path to it.data }
            if (state != last) {
                last = state
                val snapshot = QuerySnapshot(documents, SnapshotMetadata(false))
                MemoryDatabase.deliver { if (active()) listener.onEvent(snapshot, null) }
            }
        }
    }

    /**
     * Without orderBy the documents come by id. With it, documents lacking the field are left
     * out and ties are broken by id in the same direction.
     */
    private fun run(): List<DocumentSnapshot> {
        var rows = MemoryDatabase.list(collectionPath).filter { (_, fields) -> filters.all { it(fields) } }
        val field = orderField
        rows = if (field == null) {
            rows.sortedBy { it.first }
        } else {
            val ascending = rows.filter { it.second.containsKey(field) }
                .sortedWith { a, b -> MemoryDatabase.compare(a.second[field], b.second[field])?.takeIf { it != 0 } ?: a.first.compareTo(b.first) }
            if (direction == Direction.DESCENDING) ascending.reversed() else ascending
        }
        limitCount?.let { rows = rows.take(it.toInt()) }
        return rows.map { (path, fields) -> DocumentSnapshot(DocumentReference(firestore, path), fields) }
    }
}
