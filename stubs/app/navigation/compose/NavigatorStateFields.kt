// Stand-in for navigation's NavigatorState internals that ComposeNavigator reads by R8 names (c = _transitionsInProgress, h.b.f = the controller's back stack).
package app.navigation.compose

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import kotlinx.coroutines.flow.MutableStateFlow

val NavigatorState.c: MutableStateFlow<Set<NavBackStackEntry>>
    get() = throw UnsupportedOperationException()

val NavigatorState.h: NavigatorStateFields
    get() = throw UnsupportedOperationException()

class NavigatorStateFields(val b: BackStack) {
    /** The controller's back stack (f = its entries). */
    class BackStack(val f: Collection<NavBackStackEntry>)
}
