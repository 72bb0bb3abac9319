/*
 * launchTracking starts a b5.b_2 block over the tracker, work spec and listener in a scope made
 * from the dispatcher. The object computes a prefixed log tag on first use.
 */
package app.work.constraints

import androidx.work.Logger
import ub.d0_2
import ub.x_2
import ub.y1_2
import w5.o_2

fun launchTracking(
    tracker: a6.g_2,
    workSpec: o_2,
    dispatcher: x_2,
    listener: s5.f_2
): y1_2 = d0_2.z(d0_2.b(dispatcher), null, null, b5.b_2(tracker, workSpec, listener, null, 20), 3)

object WorkConstraintsTracker {
    @JvmField
    val baseValue: Int = 0

    init {
        Logger.tagWithPrefix("WorkConstraintsTracker")
    }
}
