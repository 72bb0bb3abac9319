// Stand-in for animation's seekable transition state (animation and total duration).
package anim

class PlaybackState {
    val animation: Animation? = null
    var totalDuration: Long = 0L

    /** The running animation (duration = its duration state). */
    class Animation {
        lateinit var duration: androidx.compose.runtime.State<Any?>
    }
}
