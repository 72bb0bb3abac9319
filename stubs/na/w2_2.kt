// Stand-in for a hashing sink interface under its R8 name (g = update bytes, m = update buffer).
package na

interface w2_2 {
    fun g(bytes: ByteArray, offset: Int, length: Int)

    fun m(buffer: java.nio.ByteBuffer)
}
