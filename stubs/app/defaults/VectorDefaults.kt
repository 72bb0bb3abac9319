// Stand-in for animation-core's unspecified-offset animation vector constant under an invented name.
package app.defaults

import androidx.compose.animation.core.AnimationVector2D

object VectorDefaults {
    val unspecified = AnimationVector2D(Float.NaN, Float.NaN)
}
