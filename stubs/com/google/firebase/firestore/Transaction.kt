// Stand-in replacement of the Firebase SDK for this project: reads and buffered writes of one runTransaction call.
package com.google.firebase.firestore

class Transaction internal constructor() {
    internal val writes = ArrayList<Write>()

    fun interface Function<TResult> {
        fun apply(transaction: Transaction): TResult
    }

    /** As in Firestore, every read must come before the first write. */
    fun get(documentRef: DocumentReference): DocumentSnapshot {
        if (writes.isNotEmpty()) {
            throw FirebaseFirestoreException("Firestore transactions require all reads to be executed before all writes.", FirebaseFirestoreException.Code.INVALID_ARGUMENT)
        }
        return documentRef.read()
    }

    fun set(documentRef: DocumentReference, data: Map<String, Any?>): Transaction =
        apply { writes.add(MemoryDatabase.setWrite(documentRef.path, data, false)) }

    fun set(documentRef: DocumentReference, data: Map<String, Any?>, options: SetOptions): Transaction =
        apply { writes.add(MemoryDatabase.setWrite(documentRef.path, data, options.merge)) }

    fun update(documentRef: DocumentReference, data: Map<String, Any?>): Transaction =
        apply { writes.add(MemoryDatabase.updateWrite(documentRef.path, data)) }

    fun delete(documentRef: DocumentReference): Transaction =
        apply { writes.add(MemoryDatabase.deleteWrite(documentRef.path)) }
}
