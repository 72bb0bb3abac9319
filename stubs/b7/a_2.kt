// Stand-in for a Preconditions helper under an R8 name (r = checkState).
package b7

object a_2 {
    @JvmStatic
    fun r(message: String, condition: Boolean) {
        check(condition) { message }
    }
}
