// Stand-in for animation-core's AnimationScope under its R8 name (e = value state, i = running state, d = cancel, a = type converter, f = velocity vector).
package l

class i_2 {
    lateinit var e: t0.u0_2
    lateinit var i: t0.u0_2
    lateinit var d: Function0<Any?>
    lateinit var a: Converter

    @JvmField
    var f: Any? = null

    /** The type converter (b = convertFromVector). */
    class Converter {
        lateinit var b: Function1<Any?, Any?>
    }
}
