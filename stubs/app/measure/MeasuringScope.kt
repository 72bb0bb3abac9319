// Stand-in for Compose UI's MeasureScope under an invented name (toPixels = roundToPx, place = layout(width, height, alignmentLines, placementBlock)).
package app.measure

interface MeasuringScope {
    fun toPixels(value: Float): Int

    fun place(width: Int, height: Int, alignmentLines: Any?, placementBlock: Any?): Any
}
