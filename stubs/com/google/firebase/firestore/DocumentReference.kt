// Stand-in replacement of the Firebase SDK for this project: the address of one document.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

class DocumentReference internal constructor(internal val firestore: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference = CollectionReference(firestore, "$path/$collectionPath")

    fun get(): Task<DocumentSnapshot> = get(Source.DEFAULT)

    fun get(source: Source): Task<DocumentSnapshot> = MemoryDatabase.task { read() }

    /** Fails with NOT_FOUND when the document does not exist. */
    fun update(data: Map<String, Any?>): Task<Void> = MemoryDatabase.done { MemoryDatabase.commit(listOf(MemoryDatabase.updateWrite(path, data))) }

    /** The first event carries the current document; later ones come after each commit that changes it. */
    fun addSnapshotListener(metadataChanges: MetadataChanges, listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        var first = true
        var last: Map<String, Any?>? = null
        return MemoryDatabase.watch { active ->
            val snapshot = read()
            if (first || snapshot.data != last) {
                first = false
                last = snapshot.data
                MemoryDatabase.deliver { if (active()) listener.onEvent(snapshot, null) }
            }
        }
    }

    internal fun read(): DocumentSnapshot = DocumentSnapshot(this, MemoryDatabase.read(path))

    override fun equals(other: Any?): Boolean = other is DocumentReference && other.path == path

    override fun hashCode(): Int = path.hashCode()
}
