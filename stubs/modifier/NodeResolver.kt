// Stand-in for a Compose UI node lookup helper.
package modifier

object NodeResolver {
    fun resolve(node: node.Node): Any? = throw UnsupportedOperationException()
}
