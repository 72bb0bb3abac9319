// Stand-in for the Firestore SDK's IndexOffset under its R8 name (d = NONE).
package t8

class b_2 {
    companion object {
        @JvmField
        val d = b_2()
    }
}
