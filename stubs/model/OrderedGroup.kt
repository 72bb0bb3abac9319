// Stand-in for the Firestore SDK's sort stage (orderings, options; DEFAULT).
package model

class OrderedGroup(val orderings: Array<Ordering>, val options: Any?) : Filter() {
    companion object {
        @JvmField
        val DEFAULT = OrderedGroup(emptyArray(), null)
    }
}
