// Stand-in for Compose UI text's SpanStyle under its R8 name (f = fontFamily, c = fontWeight, d = fontStyle, e = fontSynthesis).
package r2

class e0_2 {
    @JvmField var f: Any? = null
    @JvmField var c: v2.j_2? = null
    @JvmField var d: Boxed? = null
    @JvmField var e: Boxed? = null

    /** A boxed value class (a = its int value). */
    class Boxed(@JvmField val a: Int)
}
