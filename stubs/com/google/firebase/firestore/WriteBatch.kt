// Stand-in replacement of the Firebase SDK for this project: writes committed together.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

class WriteBatch internal constructor() {
    private val writes = ArrayList<Write>()

    fun update(documentRef: DocumentReference, data: Map<String, Any?>): WriteBatch =
        apply { writes.add(MemoryDatabase.updateWrite(documentRef.path, data)) }

    fun delete(documentRef: DocumentReference): WriteBatch =
        apply { writes.add(MemoryDatabase.deleteWrite(documentRef.path)) }

    /** All writes or none; at most 500 per batch, as in Firestore. */
    fun commit(): Task<Void> = MemoryDatabase.done {
        if (writes.size > 500) throw FirebaseFirestoreException("A write batch can contain at most 500 operations.", FirebaseFirestoreException.Code.INVALID_ARGUMENT)
        MemoryDatabase.commit(writes)
    }
}
