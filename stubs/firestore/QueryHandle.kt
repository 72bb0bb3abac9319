// Plain stand-in for the Firestore SDK's internal query handle, named as the library copy in src/main/java/firestore/ListenerAdapter.kt (kind 1) calls it.
package firestore

class QueryHandle(val firestore: Any?)
