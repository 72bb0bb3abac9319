// Stand-in for foundation's overscroll configuration (context, density, tint).
package effects

class EffectConfig(val context: android.content.Context, val density: Any?, val tint: Any?)
