/*
 * Placement callbacks for a layout scope, chosen by mode. Mode 0 brings the cursor rectangle into
 * view through the scroller position, then places the content shifted up by the scroll. Mode 1
 * clamps a scroll value and places the content along one axis. Mode 2 takes a composition and
 * drops stale entries from an open-addressed table of observed instances. Each mode reads value,
 * value0 and value1 differently.
 */
package app.core2

class ScrollUpdater : kotlin.jvm.functions.Function1<Any?, Any?> {
    @JvmField val mode: Int
    @JvmField val value: Int
    @JvmField val value0: Any?
    @JvmField val value1: Any?

    constructor(
        modifier: VerticalScrollLayoutModifier, placeable: e2.d1_2, height: Int
    ) {
        mode = 0
        this.value0 = modifier
        this.value1 = placeable
        this.value = height
    }

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val modifier = this.value0 as VerticalScrollLayoutModifier
                val placeable = this.value1 as e2.d1_2
                val scope = value as e2.c1_2
                // The cursor rectangle comes from the offset, the transformed text, the layout
                // result (null when the provider has none) and placeable.a; scrollerPosition.a
                // then takes it with value and placeable.b.
                val cursorOffset = modifier.cursorOffset
                val scrollerPosition = modifier.scrollerPosition
                val transformedText = modifier.transformedText
                val textLayoutResult = modifier.textLayoutResultProvider.invoke()?.a
                val cursorRect = b0.f1_2.h(scope, cursorOffset, transformedText, textLayoutResult, false, placeable.a)
                scrollerPosition.a(
                    androidx.compose.foundation.gestures.Orientation.Vertical,
                    cursorRect,
                    this.value,
                    placeable.b,
                )
                // The content moves up by the rounded scroll: 12.6 gives round(-12.6) = -13.
                e2.c1_2.l(scope, placeable, 0, Math.round(-scrollerPosition.a.g()))
            }

            1 -> {
                val node = this.value0 as n.c1_2
                val placeable = this.value1 as e2.d1_2
                val scope = value as e2.c1_2
                var scroll = node.u.a.g()
                // Clamps the scroll into [0, value]; with value 100, -5 becomes 0 and 130 becomes
                // 100.
                if (scroll < 0) {
                    scroll = 0
                }
                if (scroll > this.value) {
                    scroll = this.value
                }
                val absScroll = -scroll
                val vertical = node.v
                // Only one axis moves, by -scroll; the other stays 0.
                val xOffset = if (vertical) {
                    0
                } else {
                    absScroll
                }
                val yOffset = if (vertical) {
                    absScroll
                } else {
                    0
                }
                // The flag is true only for this one placement call and is reset right after it.
                scope.a = true
                e2.c1_2.m(scope, placeable, xOffset, yOffset)
                scope.a = false
            }

            else -> {
                val recomposeScope = this.value0 as t0.n1_2
                val instances = this.value1 as i.d0_2
                val composition = value as t0.s_2
                val currentToken = recomposeScope.e
                // Entries are removed only when the token matches value, instances is still
                // recomposeScope.f and composition is a t0.w_2; otherwise nothing is touched.
                if (currentToken == this.value && instances == recomposeScope.f && composition is t0.w_2) {
                    // Walk the occupied slots of the map and drop every entry whose token is stale
                    val metadata = instances.a
                    // Each metadata long holds eight one-byte slot markers; lastGroup is size - 2,
                    // so with size 3 groups 0 and 1 are scanned.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // The test is false only when every byte of the word has its top bit
                            // set and its lowest bit clear; such groups hold no entries and are
                            // skipped.
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // For group < lastGroup the difference is negative, its inverse is
                                // non-negative, and ushr 31 gives 0, so 8 slots are scanned; for
                                // group == lastGroup, inv(0) = -1 gives 1, so 7 slots are scanned
                                // and the loop then stops.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A byte below 128 marks an occupied slot; the shift by 8 at
                                    // the end brings the next slot's byte down.
                                    if ((word and 0xffL) < 128L) {
                                        // Group 3, slot 5 gives index 29 in instances.b and instances.c.
                                        val index = (group shl 3) + slot
                                        val instance = instances.b[index]
                                        // An entry is stale when its stored token differs from
                                        // value.
                                        val isStale = instances.c[index] != this.value
                                        if (isStale) {
                                            val observations = composition.m
                                            k6.a_2.D(observations, instance, recomposeScope)
                                            // Only t0.d0_2 instances get the extra check against
                                            // observations and the call on recomposeScope.g.
                                            if (instance is t0.d0_2) {
                                                val stillObserved = observations.c(instance)
                                                if (!stillObserved) {
                                                    k6.a_2.E(composition.p, instance)
                                                }
                                                recomposeScope.g?.k(instance)
                                            }
                                        }
                                        // The slot is freed only after the cleanup above has used
                                        // instance.
                                        if (isStale) {
                                            instances.f(index)
                                        }
                                    }
                                    word = word shr 8
                                }
                                if (slotCount != 8) {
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
                return kotlin.Unit
            }
        }
        return kotlin.Unit
    }

    /**
     * General constructor: the caller chooses the mode; the other constructor always sets mode 0.
     */
    constructor(value0: Any?, value: Int, mode: Int, value1: Any?) {
        this.mode = mode
        this.value0 = value0
        this.value = value
        this.value1 = value1
    }
}
