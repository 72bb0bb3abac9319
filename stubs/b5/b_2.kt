// Stand-in for an R8-merged suspend lambda class (WorkManager constraint tracking, Firebase heartbeat storage write).
package b5

class b_2 : kb.e_2 {
    val kind: Int

    /**
     * Every constructor here ignores all arguments but kind, unlike the real lambda, which keeps
     * its captures.
     */
    constructor(tracker: a6.g_2, workSpec: w5.o_2, listener: s5.f_2, completion: ab.d_2<*>?, kind: Int) {
        this.kind = kind
    }

    constructor(targetState: Any?, animatable: Any?, completion: ab.d_2<*>?, kind: Int) {
        this.kind = kind
    }

    constructor(constraints: n5.e_2, controller: t5.d_2, completion: ab.d_2<*>?, kind: Int) {
        this.kind = kind
    }

    constructor(storage: l8.a_2, key: b4.e_2, millis: Long, completion: ab.d_2<*>?, kind: Int) {
        this.kind = kind
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException()
}
