// Stand-in for an R8-merged Runnable class placed in the lifecycle package (here the Firestore transaction run step).
package androidx.lifecycle

class g0_2(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        throw UnsupportedOperationException()
    }
}
