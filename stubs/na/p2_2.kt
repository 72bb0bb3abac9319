// Stand-in for a Compose UI owner under its R8 name (c0 = a node with l(enabled, H), H = its argument).
package na

class p2_2 {
    lateinit var c0: Node
    val H: Any? = null

    /** The node (l = setEnabled-style update). */
    class Node {
        fun l(enabled: Boolean, extra: Any?) {
            throw UnsupportedOperationException()
        }
    }
}
