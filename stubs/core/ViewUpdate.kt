// Plain stand-in for the Firestore SDK's internal view snapshot, named as the library copy in src/main/java/firestore/ListenerAdapter.kt calls it.
package core

class ViewUpdate(val documents: Documents, val fromCache: Boolean, val mutatedKeys: Keys) {
    class Documents(val entries: Entries)

    class Entries(private val map: Map<Any?, Any?>) {
        fun size(): Int = map.size

        fun get(key: Any?): Any? = map[key]
    }

    class Keys(val keys: Set<Any?>)
}
