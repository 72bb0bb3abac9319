package app.navigation.compose

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

// Navigator for destinations whose content is composable
@Navigator.Name("composable")
class ComposeNavigator : Navigator<Destination>() {

    /**
     * Set to true by popBackStack and back to false at the end of every navigate call;
     * TransitionChooser reads it to pick an animation.
     */
    val popInProgress = mutableStateOf(false)

    public override fun createDestination() = Destination(this, DEFAULT)

    public override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        entries.forEach { entry ->
            val state = this.state
            val backStack = state.backStack
            val transitionsInProgress = state.c
            // Entries that are both transitioning and already on the back stack are skipped
            if (transitionsInProgress.value.none { it === entry } || backStack.value.none { it === entry }) {
                val previousEntry = xa.l_2.v0(backStack.value) as NavBackStackEntry?
                if (previousEntry != null) {
                    transitionsInProgress.value = xa.a0_2.Q(transitionsInProgress.value, previousEntry)
                }
                transitionsInProgress.value = xa.a0_2.Q(transitionsInProgress.value, entry)

                state.push(entry)
            }
        }
        // This runs even when the list is empty or every entry was skipped, so any navigate call
        // ends the pop state.
        popInProgress.value = false
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.popWithTransition(popUpTo, savedState)
        // This is set after the pop is requested, so it stays true until the next navigate call.
        popInProgress.value = true
    }

    /**
     * Takes the entry out of the transitions in progress and moves it to STARTED.
     * The entry has to be in the back stack.
     */
    fun onTransitionComplete(entry: NavBackStackEntry) {
        val state = this.state
        val transitionsInProgress = state.c
        transitionsInProgress.value = transitionsInProgress.value - entry
        // The transitions update above runs before this check, so it stays applied even when the
        // error is thrown.
        if (!state.h.b.f.contains(entry)) {
            error("Cannot transition entry that is not in the back stack")
        }
        // This is reached only for entries found in the back stack; any other entry throws first.
        entry.maxLifecycle = Lifecycle.State.STARTED
    }
}
