// Stand-in for a Compose layout constraint scope under an invented name.
package app.constraint

class ConstraintScope {
    fun link(slot: Any?, size: Any?) {}
}
