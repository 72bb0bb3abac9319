// Stand-in for Compose UI's node invalidation helpers and currentValueOf.
package nodes

object NodeUpdates {
    fun invalidateSemantics(node: Any) {
        throw UnsupportedOperationException()
    }

    fun invalidateMeasurement(node: Any) {
        throw UnsupportedOperationException()
    }

    fun invalidateDraw(node: Any) {
        throw UnsupportedOperationException()
    }

    fun currentValueOf(node: Any, local: Any?): Any? = throw UnsupportedOperationException()
}
