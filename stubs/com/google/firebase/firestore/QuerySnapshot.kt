// Stand-in replacement of the Firebase SDK for this project: the result of a query.
package com.google.firebase.firestore

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>, val metadata: SnapshotMetadata) {
    val isEmpty: Boolean get() = documents.isEmpty()

    fun size(): Int = documents.size
}
