// Stand-in for an animation helper that tracks a state source's value.
package anim

object Transitions {
    fun track(value: Any?): Any? = throw UnsupportedOperationException()
}
