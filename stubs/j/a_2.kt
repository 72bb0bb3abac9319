// Stand-in for androidx.collection's internal exception helpers under an R8 name (d = throwIndexOutOfBounds).
package j

object a_2 {
    @JvmStatic
    fun d(message: String) {
        throw IndexOutOfBoundsException(message)
    }
}
