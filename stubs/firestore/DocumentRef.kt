// Stand-in for the Firestore SDK's DocumentReference as the user-data parser reads it (its firestore's database id).
package firestore

class DocumentRef(val firestore: Owner) {
    /** The owning FirebaseFirestore (databaseId). */
    class Owner(val databaseId: model.DatabaseId)
}
