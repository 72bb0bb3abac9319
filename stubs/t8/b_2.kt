// Stand-in for the Firestore SDK's IndexOffset under its R8 name (a = read time; d = NONE).
package t8

class b_2 {
    @JvmField
    val a: n_2? = null

    companion object {
        @JvmField
        val d = b_2()
    }
}
