// Stand-in for a closeable handle that a lambda closes.
package handles

class CloseableHandle {
    fun close() {
        throw UnsupportedOperationException()
    }
}
