// Stand-in for Compose UI's PointerInputChange (position, consume).
package pointer

class PointerChange {
    var position: Long = 0L

    fun consume() {
        throw UnsupportedOperationException()
    }
}
