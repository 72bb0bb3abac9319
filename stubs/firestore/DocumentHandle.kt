// Plain stand-in for the Firestore SDK's internal document handle, named as the library copy in src/main/java/firestore/ListenerAdapter.kt (kind 0) calls it.
package firestore

class DocumentHandle(val firestore: Any?, val key: Any?)
