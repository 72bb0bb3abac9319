// Stand-in for the Firestore SDK's Precondition under its R8 name (c = NONE).
package u8

class p_2 private constructor() {
    companion object {
        @JvmField
        val c = p_2()
    }
}
