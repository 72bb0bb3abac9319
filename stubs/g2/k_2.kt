// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package g2

/** Compose ui CompositionLocalConsumerModifierNode helpers. */
object k_2 {
    @JvmStatic fun h(node: Any?, local: Any?): Any? = null

    // v = requireLayoutNode.
    @JvmStatic fun v(node: Any?): LayoutNode = throw UnsupportedOperationException()
}
