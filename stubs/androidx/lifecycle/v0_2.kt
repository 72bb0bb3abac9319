// Stand-in for an R8-merged Runnable placed in the lifecycle package (gRPC transport in-use notification).
package androidx.lifecycle

class v0_2(val transport: na.r1_2, val owner: na.n1_2, val active: Boolean) : Runnable {
    override fun run() {
        throw UnsupportedOperationException()
    }
}
