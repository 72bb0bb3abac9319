// Stand-in for the persistent hash map's values iterator of Compose's immutable collections.
package y0

class i_2<V>(val node: Any?, val path: Array<k_2>) : Iterator<V> {
    override fun hasNext(): Boolean = throw UnsupportedOperationException()

    override fun next(): V = throw UnsupportedOperationException()
}
