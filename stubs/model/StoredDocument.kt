// Plain stand-in for the Firestore SDK's internal document model, named as the library copy in src/main/java/firestore/ListenerAdapter.kt (kind 0) calls it.
package model

class StoredDocument(val key: Any?)
