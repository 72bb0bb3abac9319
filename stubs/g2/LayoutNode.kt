// Stand-in for Compose UI's LayoutNode, as g2.k_2.v (requireLayoutNode) returns it (G = viewConfiguration).
package g2

class LayoutNode {
    @JvmField
    var G: h2.l2_2? = null
}
