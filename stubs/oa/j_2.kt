// Stand-in for a gRPC client stream under its R8 name (j.d = method name, q = flag, n.w = lock).
package oa

class j_2 {
    lateinit var j: Method
    @JvmField
    var q: Boolean = false
    lateinit var n: State

    /** The method descriptor (d = full method name). */
    class Method {
        @JvmField
        val d: Any? = null
    }

    /** The transport state (w = its lock). */
    class State {
        @JvmField
        val w: Any = Any()
    }
}
