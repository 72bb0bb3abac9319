/*
 * Picks the animated transition for a navigation change: variant 0 yields the enter transition for
 * the target entry, any other variant the exit transition for the initial entry. The pop lambda is
 * used while the navigator reports a pop in progress or predictive back is active, and the
 * navigate lambda otherwise. ComposeNavigator sets popInProgress to true in popBackStack and back
 * to false at the end of navigate, so pop transitions apply from a pop until the next navigate.
 */
package app.navigation.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy

class TransitionChooser(
    val navigator: ComposeNavigator,
    val popTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any?,
    val navigateTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any?,
    val inPredictiveBack: MutableState<Boolean>,
    val variant: Int
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any? {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? {
        when (variant) {
            0 -> {
                val destination = scope.targetState.destination as Destination
                val transition: EnterTransition
                // popTransition while the navigator pops or inPredictiveBack is set, navigateTransition otherwise
                if (!navigator.popInProgress.value && !inPredictiveBack.value) {
                    // The hierarchy is walked without using its destinations
                    for (hierarchyDestination in destination.hierarchy) {
                    }
                    // In variant 0 navigateTransition must also return an EnterTransition, because
                    // a null or any other type makes this cast throw.
                    transition = navigateTransition.invoke(scope) as EnterTransition
                } else {
                    for (hierarchyDestination in destination.hierarchy) {
                    }
                    transition = popTransition.invoke(scope) as EnterTransition
                }
                return transition
            }

            else -> {
                // Exit reads the entry being left, unlike the enter branch, which reads the target
                // entry.
                val destination = scope.initialState.destination as Destination
                val transition: ExitTransition
                if (!navigator.popInProgress.value && !inPredictiveBack.value) {
                    for (hierarchyDestination in destination.hierarchy) {
                    }
                    // Both lambdas must return an ExitTransition here; anything else, null
                    // included, makes the cast throw.
                    transition = navigateTransition.invoke(scope) as ExitTransition
                } else {
                    for (hierarchyDestination in destination.hierarchy) {
                    }
                    transition = popTransition.invoke(scope) as ExitTransition
                }
                return transition
            }
        }
    }

}
