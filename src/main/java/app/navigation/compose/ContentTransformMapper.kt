package app.navigation.compose

import i.c0_2
import k.d0_2
import k.p0_2
import k.q0_2
import k.r_2
import k.x0_2
import app.attendance2.r2_2
import app.attendance2.u0_2

class ContentTransformMapper(
    @JvmField val zIndices: c0_2,
    @JvmField val composeNavigator: i_2,
    @JvmField val enterTransition: kb.c_2,
    @JvmField val exitTransition: kb.c_2,
    @JvmField val sizeTransform: kb.c_2,
    @JvmField val visibleEntries: r2_2,
    @JvmField val inPredictiveBack: u0_2
) : kb.c_2 {
    /**
     * Maps a transition scope to its content transform. A scope whose initial entry b() is not in
     * visibleEntries gets no enter or exit transition and a 0 z-index.
     */
    override fun invoke(value: Any?): Any? {
        val scope = value as r_2
        val isInitialVisible = (visibleEntries.value as List<*>).contains(scope.b())
        var zIndex = 0f
        if (isInitialVisible) {
            val initialId = (scope.b() as r4.d_2).f
            val slot = zIndices.b(initialId)
            if (slot >= 0) {
                zIndex = zIndices.c[slot]
            } else {
                // An initial entry seen for the first time is seeded at 0, so later transitions
                // can continue from it.
                zIndices.d(initialId, 0f)
            }

            // The z-index moves only when the target c() and the initial b() differ. It goes up one
            // unless composeNavigator.c (a pop) or inPredictiveBack is true; with a stored 2 that
            // gives 3, or 1.
            if ((scope.c() as r4.d_2).f != (scope.b() as r4.d_2).f) {
                if (!(composeNavigator.c.value as Boolean) && !(inPredictiveBack.value as Boolean)) {
                    zIndex += 1f
                } else {
                    zIndex -= 1f
                }
            }
            // Storing under the target's id lets the next transition chain from this z-index.
            zIndices.d((scope.c() as r4.d_2).f, zIndex)

            return d0_2(
                enterTransition.invoke(scope) as p0_2,
                exitTransition.invoke(scope) as q0_2,
                zIndex,
                sizeTransform.invoke(scope) as x0_2
            )
        } else {
            k.i_2.b
            return d0_2(
                p0_2.b,
                q0_2.b,
                0f,
                x0_2(k.h_2.b)
            )
        }
    }
}
