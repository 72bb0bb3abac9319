// Stand-in for foundation's OverscrollConfiguration under an invented name.
package app.scroll

class EdgeEffectConfig(val color: Long, val padding: Any?)
