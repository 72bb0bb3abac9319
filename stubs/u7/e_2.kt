// Stand-in for Guava's BaseEncoding under its R8 name (c = base64(); c.c = encode).
package u7

class e_2 {
    fun c(bytes: ByteArray): String = throw UnsupportedOperationException()

    companion object {
        @JvmField
        val c = e_2()
    }
}
