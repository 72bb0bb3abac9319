// Stand-in for animation-core AnimationVector4D under an invented name.
package app.lib

typealias Vector4D = androidx.compose.animation.core.AnimationVector4D
