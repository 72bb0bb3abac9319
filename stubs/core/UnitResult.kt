// Stand-in for kotlin.Unit under an invented name (VALUE = Unit).
package core

class UnitResult private constructor() {
    companion object {
        @JvmField
        val VALUE: Unit = Unit
    }
}
