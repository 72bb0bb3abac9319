// Stand-in for foundation's LocalOverscrollConfiguration holder.
package effects

object EffectLocals {
    @JvmField
    val CONFIG: Any? = null
}
