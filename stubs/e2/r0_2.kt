// Stand-in for Compose UI's MeasureScope under its R8 name (h = layout).
package e2

interface r0_2 {
    fun h(width: Int, height: Int, alignmentLines: Map<Any, Int>, placementBlock: kotlin.jvm.functions.Function1<Any?, Any?>): q0_2
}
