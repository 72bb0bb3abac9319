package app.navigation.compose

import i.c0_2
import k.d0_2
import k.p0_2
import k.q0_2
import k.r_2
import k.x0_2
import app.navigation.compose.i_2
import app.attendance2.r2_2
import app.attendance2.u0_2

class SelectionItemMapper(
    @JvmField val cache: c0_2,
    @JvmField val settings: i_2,
    @JvmField val titleMapper: kb.c_2,
    @JvmField val subtitleMapper: kb.c_2,
    @JvmField val trailingMapper: kb.c_2,
    @JvmField val selectedIds: r2_2,
    @JvmField val isReverse: u0_2
) : kb.c_2 {
    /**
     * Maps a row model to its display data. Rows whose b() is not in selectedIds get empty parts
     * and a 0 offset.
     */
    override fun invoke(value: Any?): Any? {
        val model = value as r_2
        val isSelected = (selectedIds.value as List<*>).contains(model.b())
        var index = 0f
        if (isSelected) {
            val selectedDate = (model.b() as r4.d_2).f
            val slot = cache.b(selectedDate)
            if (slot >= 0) {
                index = cache.c[slot]
            } else {
                // A selected date seen for the first time is seeded at 0, so later rows can
                // continue from it.
                cache.d(selectedDate, 0f)
            }

            // The offset moves only when c() and b() differ. It goes up one unless settings.c or
            // isReverse is true; with a stored 2 that gives 3, or 1.
            if ((model.c() as r4.d_2).f != (model.b() as r4.d_2).f) {
                if (!(settings.c.value as Boolean) && !(isReverse.value as Boolean)) {
                    index += 1f
                } else {
                    index -= 1f
                }
            }
            // Storing under c()'s date lets the next row chain from this offset.
            cache.d((model.c() as r4.d_2).f, index)

            return d0_2(
                titleMapper.invoke(model) as p0_2,
                subtitleMapper.invoke(model) as q0_2,
                index,
                trailingMapper.invoke(model) as x0_2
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
