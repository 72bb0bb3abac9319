// Stand-in for a Firebase logger under its R8 name (b = debug).
package ra

class a_2 {
    fun b(message: String) {
        throw UnsupportedOperationException()
    }
}
