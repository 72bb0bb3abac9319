// Stand-in for fragment's FragmentManager under its R8 name (C = launched-fragment queue, c = fragment store).
package f4

class z_2 {
    @JvmField
    val C: java.util.ArrayDeque<Any?> = java.util.ArrayDeque()

    lateinit var c: Store

    /** The fragment store (y = findFragmentByWho). */
    class Store {
        fun y(who: String?): Any? = throw UnsupportedOperationException()
    }
}
