// Stand-in for the Firestore SDK's Values helpers under an R8 name (v = typeOrder).
package t8

object r_2 {
    @JvmStatic
    fun v(value: h9.f2_2): Int = throw UnsupportedOperationException()
}
