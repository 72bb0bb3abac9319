// Stand-in for an R8-merged Runnable of gRPC's transport set.
package na

class p1_2(val owner: Any?, val kind: Int) : Runnable {
    override fun run() {
        throw UnsupportedOperationException()
    }
}
