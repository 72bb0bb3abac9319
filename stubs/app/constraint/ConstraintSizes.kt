// Stand-in for a Compose layout "fill" size constant holder under an invented name.
package app.constraint

object ConstraintSizes {
    val fill: Any? = null
}
