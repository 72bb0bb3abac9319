// Stand-in for fragment's FragmentHostCallback-style host (its fragment manager).
package host

class ScreenHost {
    lateinit var manager: Manager

    /** The fragment manager (executePendingTransactions). */
    class Manager {
        fun executePending(): Boolean = throw UnsupportedOperationException()
    }
}
