// Plain stand-in for the Firestore SDK's internal document snapshot constructor, named as the library copy in src/main/java/firestore/ListenerAdapter.kt (kind 0) calls it.
package firestore

class DocumentResult(val firestore: Any?, val key: Any?, val document: Any?, val fromCache: Boolean, val hasPendingWrites: Boolean)
