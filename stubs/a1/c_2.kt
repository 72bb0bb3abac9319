// Stand-in for an R8-merged static holder (p = string concatenation of a prefix and a suffix).
package a1

object c_2 {
    fun p(prefix: String, suffix: String): String = prefix + suffix
}
