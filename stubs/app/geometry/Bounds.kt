// Stand-in for Compose ui-geometry Rect under an invented name.
package app.geometry

class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float)
