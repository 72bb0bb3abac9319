// Stand-in for the Firestore SQLite remote document cache's pending-type key (path, read time).
package local

class DocumentKey(val path: Any?, val seconds: Long, val nanos: Int)
