// Stand-in for animation's AnimatedContentTransitionScope under its R8 name (b = initialState, c = targetState).
package k

interface r_2 {
    fun b(): Any?

    fun c(): Any?
}
