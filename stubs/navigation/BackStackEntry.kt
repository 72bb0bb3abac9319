// Stand-in for navigation's NavBackStackEntry, as the library copies build it and read its internal state.
package navigation

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.p_2
import navhost.HostContext

class BackStackEntry(
    val context: HostContext?,
    val destination: Destination,
    val arguments: Bundle?,
    val hostLifecycleState: p_2,
    val viewModelStoreProvider: StoreProvider?,
    val id: String,
    val savedState: Bundle?,
) {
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
        lateinit var currentState: Lifecycle.State
    }
}
