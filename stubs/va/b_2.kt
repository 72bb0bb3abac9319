// Stand-in for a gRPC tracing helper under its R8 name (c = start; a = a static read).
package va

object b_2 {
    @JvmField
    val a: Any = Any()

    @JvmStatic
    fun c() {
    }
}
