// Stand-in for the Firestore SDK's DocumentKey under its R8 name (a = path; c = fromName), for library copies.
package t8

class h_2(@JvmField val a: Any? = null) {
    companion object {
        @JvmStatic
        fun c(name: String): h_2 = throw UnsupportedOperationException()
    }
}
