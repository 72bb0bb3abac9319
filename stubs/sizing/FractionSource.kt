// Stand-in for a fraction provider.
package sizing

interface FractionSource {
    fun invoke(): Float
}
