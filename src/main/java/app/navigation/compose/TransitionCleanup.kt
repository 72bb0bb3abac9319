/*
 * Once a navigation transition settles, this coroutine body marks each visible entry's transition
 * complete and prunes stale keys from the z-index map. create copies the six captured fields into
 * a fresh instance bound to the given completion, and invoke runs that copy at once. The work
 * reads and changes only the transition, controller, navigator, list and map objects passed in.
 */
package app.navigation.compose

import androidx.compose.runtime.MutableState
import i.c0_2
import app.lib.t1_2
import app.attendance2.r2_2
import ub.b0_2

class TransitionCleanup(
    @JvmField val transition: t1_2,
    @JvmField val navController: r4.v_2,
    @JvmField val backStackEntry: r4.d_2,
    @JvmField val zIndices: c0_2,
    @JvmField val visibleEntries: r2_2,
    @JvmField val composeNavigator: i_2,
    completion: ab.d_2<*>
) : cb.i_2(2, completion), kb.e_2 {

    /**
     * The incoming value is ignored, so copies differ only in their completion.
     */
    override fun create(value: Any?, completion: ab.d_2<*>): ab.d_2<*> {
        return TransitionCleanup(
            transition,
            navController,
            backStackEntry,
            zIndices,
            visibleEntries,
            composeNavigator,
            completion
        )
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // invokeSuspend has no suspension point and always returns Unit, so the whole run finishes
        // inside this call.
        val cleanup = create(scope as b0_2, completion as ab.d_2<*>) as TransitionCleanup
        cleanup.invokeSuspend(Unit)
        return Unit
    }

    /**
     * Work runs only when the transition's current state equals its target, and either the
     * controller has no current entry or the target is the back stack entry.
     */
    override fun invokeSuspend(result: Any?): Any? {
        mb.a_2.M(result)
        val current = transition.a.c()
        val target: MutableState<Any?> = transition.d
        if (current == target.value
            && ((navController.b.f.l() as r4.d_2?) == null || target.value == backStackEntry)
        ) {
            // Every visible entry's transition is marked complete before the z-indexes are pruned.
            for (entry in visibleEntries.value as List<*>) {
                composeNavigator.b().c(entry as r4.d_2)
            }

            // Drops every z-index whose key is not the id of the target entry
            val metadata = zIndices.a
            // Each metadata word covers a group of eight slots, one byte per slot. With fewer than
            // two words, lastGroup is negative and nothing is scanned.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                        // count is 8 for every group before lastGroup and 7 for lastGroup itself.
                        // With group 1 and lastGroup 1, (0).inv() ushr 31 is 1, which gives 7, and
                        // the break at the end of the group then ends the scan.
                        val count = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slotInGroup in 0 until count) {
                            // Only a slot whose low byte is below 128 is read as holding a key.
                            // The shift at the end of the step moves the next slot's byte into
                            // place.
                            if ((word and 0xffL) < 128L) {
                                val slot = (group shl 3) + slotInGroup
                                val key = zIndices.b[slot]
                                val zIndex = zIndices.c[slot]
                                if (key as String? != (target.value as r4.d_2).f) {
                                    zIndices.e--
                                    val meta = zIndices.a
                                    val capacity = zIndices.d
                                    val groupIndex = slot shr 3
                                    val shift = (slot and 7) shl 3
                                    // For slot 10, groupIndex is 1 and shift is 16, so bits 16..23
                                    // of word 1 become 254. The same word is then written at the
                                    // index derived from slot - 7 and capacity, and the key is
                                    // cleared.
                                    meta[groupIndex] = (meta[groupIndex] and (255L shl shift).inv()) or (254L shl shift)
                                    meta[(((slot - 7) and capacity) + (capacity and 7)) shr 3] = meta[groupIndex]
                                    zIndices.b[slot] = null
                                }
                            }
                            word = word shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
        }
        return Unit
    }
}
