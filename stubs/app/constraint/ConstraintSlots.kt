// Stand-in for a Compose layout slot constant holder under an invented name.
package app.constraint

object ConstraintSlots {
    val slot: Any? = null
}
