// Stand-in for a gRPC transport helper under its R8 name (j = write headers).
package oa

object i_2 {
    @JvmStatic
    fun j(state: j_2.State, headers: la.x0_2?, path: String) {
        throw UnsupportedOperationException()
    }
}
