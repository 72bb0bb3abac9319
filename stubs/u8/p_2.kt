// Stand-in for the Firestore SDK's Precondition under its R8 name (a = exists; c = NONE), for library copies.
package u8

class p_2(val exists: Boolean?) {
    companion object {
        fun a(exists: Boolean): p_2 = p_2(exists)

        @JvmField
        val c = p_2(null)
    }
}
