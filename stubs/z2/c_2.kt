// Stand-in for Compose UI text's AndroidParagraphIntrinsics under its R8 name (c = maxIntrinsicWidth).
package z2

class c_2(
    val text: String,
    val style: Any?,
    val spanStyles: List<Any?>,
    val placeholders: List<Any?>,
    val fontFamilyResolver: v2.d_2,
    val density: d3.c_2
) {
    @JvmField var e: Any? = null
    @JvmField var p: Any? = null

    fun c(): Float = throw UnsupportedOperationException()
}
