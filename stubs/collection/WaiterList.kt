// Stand-in for Compose runtime's MutableVector of awaiters (content, size; clear).
package collection

class WaiterList(val content: Array<out Any?>) {
    val size: Int = 0

    fun clear() {
        throw UnsupportedOperationException()
    }
}
