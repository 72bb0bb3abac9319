// Stand-in for animation-core's Animatable (internal state, converter, target and running states; endAnimation).
package app.lib

class AnimatedValue {
    lateinit var state: AnimationRunState
    lateinit var converter: Converter
    lateinit var target: androidx.compose.runtime.MutableState<Any?>
    lateinit var running: androidx.compose.runtime.MutableState<Any?>

    /** The two-way converter (toVector). */
    class Converter(val toVector: (Any?) -> Any?)

    companion object {
        fun endAnimation(animatable: AnimatedValue) {
            throw UnsupportedOperationException()
        }
    }
}
