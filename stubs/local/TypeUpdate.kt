// Stand-in for a pending document-type update of the Firestore SQLite cache.
package local

class TypeUpdate(val type: Int)
