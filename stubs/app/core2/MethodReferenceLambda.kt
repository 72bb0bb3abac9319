// Stand-in for an R8-merged Kotlin function reference class (here a bound reference to tryShowContextMenu).
package app.core2

class MethodReferenceLambda(
    val arity: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    val kind: Int
) : kb.c_2 {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException()
}
