// Stand-in for fragment's FragmentManager as its activity-result callback reads it.
package host

class ClientSession {
    val pendingRequests: java.util.ArrayDeque<Any?> = java.util.ArrayDeque()
    lateinit var screens: Screens

    /** The fragment store (findFragmentByWho). */
    class Screens {
        fun findByWho(who: String?): Screen? = throw UnsupportedOperationException()
    }

    /** A fragment (onActivityResult). */
    class Screen {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
            throw UnsupportedOperationException()
        }
    }
}
