// Stand-in for foundation's lazy-list prefetch item provider.
package list

class ItemProvider {
    fun itemsAt(index: Int): Any = throw UnsupportedOperationException()
}
