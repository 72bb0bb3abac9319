// Stand-in for a Unit result holder (VALUE).
package tuples

object UnitValue {
    @JvmField
    val VALUE: Any = Unit
}
