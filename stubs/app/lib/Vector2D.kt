// Stand-in for animation-core AnimationVector2D under an invented name.
package app.lib

typealias Vector2D = androidx.compose.animation.core.AnimationVector2D
