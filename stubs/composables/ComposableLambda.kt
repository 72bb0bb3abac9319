// Stand-in for Compose runtime's ComposableLambdaImpl (arguments in the copies' order: block, tracked, key).
package composables

class ComposableLambda(@JvmField val block: Any?, @JvmField val tracked: Boolean, @JvmField val key: Int)
