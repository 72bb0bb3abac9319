// Stand-in for the Firestore SDK's ResourcePath under its R8 name (p = fromString).
package t8

open class m_2 {
    companion object {
        @JvmStatic
        fun p(path: String): e_2 = throw UnsupportedOperationException()
    }
}
