/*
 * Lays out a text field's content for vertical scrolling. It measures the child with Int.MAX_VALUE
 * as one limit, reports a height capped by the incoming constraints, and hands placement to
 * ScrollUpdater along with the placeable and that height. equals and hashCode cover all four
 * properties, so instances built from the same inputs compare equal.
 */
package app.core2

/**
 * Modificador de layout que mide el contenido sin límite de altura y lo recorta a la altura disponible.
 */
class VerticalScrollLayoutModifier(
    @JvmField val scrollerPosition: TextFieldScrollerPosition,
    @JvmField val cursorOffset: Int,
    @JvmField val transformedText: w2.c0_2,
    @JvmField val textLayoutResultProvider: () -> TextLayoutResultProxy?,
) : e2.a0_2 {

    override fun b(
        scope: e2.r0_2,
        measurable: e2.o0,
        constraints: Long,
    ): e2.q0_2 {
        // Int.MAX_VALUE lets the child measure taller than the field. The reported height is
        // capped right after measuring.
        val scrollableContentConstraints = d3.a_2.a(constraints, 0, 0, 0, Int.MAX_VALUE, 7)
        val placeable = measurable.e(scrollableContentConstraints)
        // Example: a 500-tall child against a limit of 200 reports 200, while a 120-tall child
        // reports 120.
        val height = minOf(placeable.b, d3.a_2.g(constraints))
        val width = placeable.a
        val updater = ScrollUpdater(this, placeable, height)
        // The width comes from the placeable unchanged, and no alignment lines are reported.
        return scope.h(width, height, emptyMap(), updater)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalScrollLayoutModifier) return false
        if (scrollerPosition != other.scrollerPosition) return false
        if (cursorOffset != other.cursorOffset) return false
        if (transformedText != other.transformedText) return false
        if (textLayoutResultProvider != other.textLayoutResultProvider) return false
        return true
    }

    /**
     * Combines the same four properties that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        var result = scrollerPosition.hashCode()
        result = 31 * result + cursorOffset
        result = 31 * result + transformedText.hashCode()
        result = 31 * result + textLayoutResultProvider.hashCode()
        return result
    }

    override fun toString(): String {
        return "VerticalScrollLayoutModifier(" +
            "scrollerPosition=$scrollerPosition, " +
            "cursorOffset=$cursorOffset, " +
            "transformedText=$transformedText, " +
            "textLayoutResultProvider=$textLayoutResultProvider" +
            ")"
    }
}
