// Stand-in for foundation's AndroidEdgeEffectOverscrollEffect.
package effects

class Effect(val context: android.content.Context, val density: Any?, val tint: Any?)
