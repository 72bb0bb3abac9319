// Stand-in for the kotlinx.coroutines symbol holder (c = REUSABLE_CLAIMED).
package zb

class b_2 private constructor() {
    companion object {
        @JvmField
        val c: Any = Any()
    }
}
