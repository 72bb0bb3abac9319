// Stand-in for navigation's NavBackStackEntry, as the library copies read its internal state.
package navigation

class BackStackEntry {
    lateinit var state: State

    /** The entry state (savedStateAttached, lifecycle, store, defaultFactory). */
    class State {
        val savedStateAttached: Boolean = false
        lateinit var lifecycle: LifecycleView
        val store: Any? = null
        lateinit var defaultFactory: Lazy<Any?>
    }

    /** The entry lifecycle (currentState). */
    class LifecycleView {
        lateinit var currentState: androidx.lifecycle.p_2
    }
}
