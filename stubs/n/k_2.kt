// Stand-in for an R8-merged holder (a = the Firestore ServerTimestampBehavior default; g = a three-part string concatenation).
package n

class k_2 private constructor() {
    companion object {
        @JvmField
        val a: Any? = null

        @JvmStatic
        fun g(first: String, second: String, third: String): String = first + second + third
    }
}
