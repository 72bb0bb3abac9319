// Plain stand-in for the Firestore SDK's internal query snapshot constructor, named as the library copy in src/main/java/firestore/ListenerAdapter.kt (kind 1) calls it.
package firestore

import core.ViewUpdate

class QueryResult(val query: QueryHandle, val update: ViewUpdate, val firestore: Any?)
