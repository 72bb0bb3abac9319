package app.core2

class ScrollUpdater : kotlin.jvm.functions.Function1<Any?, Any?> {
    @JvmField val mode: Int
    @JvmField val value: Int
    @JvmField val value0: Any?
    @JvmField val value1: Any?

    constructor(
        value0: VerticalScrollModifier, value1: e2.d1_2, value: Int
    ) {
        // This constructor always selects mode 0; other modes need the four-argument constructor.
        mode = 0
        this.value0 = value0
        this.value1 = value1
        this.value = value
    }

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val value0 = this.value0 as VerticalScrollModifier
                val value1 = this.value1 as e2.d1_2
                val self = value as e2.c1_2
                val offset = value0.cursorOffset
                val state = value0.scrollerPosition
                val measureState = value0.transformedText
                val bounds = value0.textLayoutResultProvider.invoke()?.a
                val scrollLayout2 = b0.f1_2.h(self, offset, measureState, bounds, false, value1.a)
                state.a(
                    androidx.compose.foundation.gestures.Orientation.Vertical,
                    scrollLayout2,
                    this.value,
                    value1.b,
                )
                // The offset is negated and rounded, for example 12.6 becomes -13.
                e2.c1_2.l(self, value1, 0, Math.round(-state.a.g()))
            }

            1 -> {
                val value0 = this.value0 as n.c1_2
                val info = this.value1 as e2.d1_2
                val self2 = value as e2.c1_2
                var offset = value0.u.a.g()
                // Clamps the offset into [0, value]; with value 100, -5 becomes 0 and 130 becomes
                // 100.
                if (offset < 0) {
                    offset = 0
                }
                if (offset > this.value) {
                    offset = this.value
                }
                val gif = -offset
                val vertical = value0.v
                // Only one axis moves, by -offset; the other stays 0.
                val hif = if (vertical) {
                    0
                } else {
                    gif
                }
                val vof = if (vertical) {
                    gif
                } else {
                    0
                }
                // The flag is true only while m runs.
                self2.a = true
                e2.c1_2.m(self2, info, hif, vof)
                self2.a = false
            }

            else -> {
                val value0 = this.value0 as t0.n1_2
                val set = this.value1 as i.d0_2
                val source = value as t0.s_2
                val int = value0.e
                // Entries are removed only when the int matches value, set is still value0.f and
                // source is a t0.w_2; otherwise nothing is touched.
                if (int == this.value && set == value0.f && source is t0.w_2) {
                    // Walk the occupied slots of the map and drop every entry whose token is stale
                    val metadata = set.a
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // A group whose every byte has the high bit set and the low bit clear
                            // is skipped whole.
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // The last group scans 7 slots and earlier ones 8; with lastGroup
                                // 2, group 2 gives 8 - 1 = 7.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((word and 0xffL) < 128L) {
                                        // Group 3, slot 5 gives index 29 in set.b and set.c.
                                        val index = (group shl 3) + slot
                                        val any = set.b[index]
                                        val isStale = set.c[index] != this.value
                                        if (isStale) {
                                            val observations = source.m
                                            k6.a_2.D(observations, any, value0)
                                            if (any is t0.d0_2) {
                                                val isInt = observations.c(any)
                                                if (!isInt) {
                                                    k6.a_2.E(source.p, any)
                                                }
                                                value0.g?.k(any)
                                            }
                                        }
                                        // The entry is removed only after the callbacks above have
                                        // used its key.
                                        if (isStale) {
                                            set.f(index)
                                        }
                                    }
                                    word = word shr 8
                                }
                                // Only the last group has fewer than 8 slots, so this ends the
                                // walk after it.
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
     * mode is taken unchecked; any value other than 0 or 1 runs the stale-entry walk.
     */
    constructor(value0: Any?, value: Int, mode: Int, value1: Any?) {
        this.mode = mode
        this.value0 = value0
        this.value = value
        this.value1 = value1
    }
}
