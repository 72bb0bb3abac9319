// Stand-in for Compose UI's Modifier.Node (attached = isAttached).
package node

open class Node {
    val attached: Boolean = false
}
