// Stand-in for animation-core's AnimationEndReason.
package app.lib

enum class EndReason {
    BoundReached,
    Finished
}
