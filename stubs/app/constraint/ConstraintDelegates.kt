// Stand-in for a Compose layout property-delegate table under an invented name.
package app.constraint

object ConstraintDelegates {
    val properties: Array<Any?> = arrayOfNulls(2)
}
