// Stand-in for foundation's TextLayoutResultProxy (c = the inner text field coordinates, as R8 names it in ConfigCallback).
package app.core2

class TextLayoutResultProxy {
    @JvmField
    var c: e2.u_2? = null

    var innerTextFieldCoordinates: e2.u_2? = null

    var decorationBoxCoordinates: e2.u_2? = null

    val value: n1.Rects = n1.Rects()

    // a = the text layout result, d = translateDecorationToInnerCoordinates.
    lateinit var a: r2.l0_2

    fun d(offset: Long): Long = throw UnsupportedOperationException()
}
