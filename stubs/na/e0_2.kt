// Stand-in for an R8-merged Runnable of gRPC's transport set.
package na

class e0_2(val kind: Int, val owner: Any?, val value: Any?) : Runnable {
    override fun run() {
        throw UnsupportedOperationException()
    }
}
