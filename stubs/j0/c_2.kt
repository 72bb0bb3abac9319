// Stand-in for an R8-merged suspend lambda of foundation's text-selection pointer input.
package j0

class c_2 : kb.e_2 {
    constructor(clicksCounter: c6.b_2?, mouseObserver: c.i_2?, dragObserver: m0.v0_2?, completion: Any?)

    constructor(target: d_2?, completion: Any?, kind: Int)

    override fun invoke(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException()
}
