// Stand-in for foundation's LocalOverscrollConfiguration holder under an invented name.
package app.scroll

object EdgeEffectLocals {
    val config: Any? = null
}
