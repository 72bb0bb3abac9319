// Stand-in for the Firestore SDK's FirestoreClient (remote = its remote store).
package query

class ClientState {
    val remote: Any? = null
}
