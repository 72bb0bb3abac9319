// Stand-in for the persistent hash map of Compose's immutable collections (a = root node, b = size).
package y0

class b_2(@JvmField val a: Any?, @JvmField val b: Int) {
    fun containsValue(value: Any?): Boolean = throw UnsupportedOperationException()
}
