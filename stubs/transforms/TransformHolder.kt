// Stand-in for Compose graphics' draw transform that holds its draw context.
package transforms

class TransformHolder {
    @JvmField
    var context: Any? = null
}
