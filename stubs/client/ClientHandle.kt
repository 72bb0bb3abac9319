// Stand-in for the Firestore SDK's FirebaseFirestore internals as a pipeline reads them (databaseId).
package client

class ClientHandle {
    val databaseId: Any? = null
}
