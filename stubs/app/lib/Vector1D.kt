// Stand-in for animation-core AnimationVector1D under an invented name.
package app.lib

typealias Vector1D = androidx.compose.animation.core.AnimationVector1D
