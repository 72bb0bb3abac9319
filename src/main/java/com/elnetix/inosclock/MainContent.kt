/*
 * Builds the root UI from four activity-scoped view models, a theme chosen by the admin's
 * dark-theme setting, and a navigation host starting at the startup route. The startup view
 * model's state is copied into routeState on each recomposition for the graph builder to read. A
 * launched effect navigates once that state becomes ready or not activated.
 */
package com.elnetix.inosclock

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.attendance3.ClockViewModel
import app.attendance3.NotActivated
import app.attendance3.ReadyState
import app.attendance3.ScreenState
import app.attendance3.TerminalViewModel
import app.attendance3.AdminViewModel
import app.core2.NavGraphLambda
import app.update.UpdateViewModel
import app.update.showUpdateDialog

/** The root composable: the theme, the navigation graph and the move from startup to the terminal or the activation form. */
@Composable
fun MainContent(activity: MainActivity) {
    // Passing the activity as the owner gives every destination these same instances for the
    // activity's lifetime.
    val startupViewModel: TerminalViewModel = viewModel(activity)
    val clockViewModel: ClockViewModel = viewModel(activity)
    val adminViewModel: AdminViewModel = viewModel(activity)
    val updateViewModel: UpdateViewModel = viewModel(activity)
    val state by startupViewModel.state.collectAsState()
    val adminState by adminViewModel.uiState.collectAsState()
    val routeState = remember { mutableStateOf<ScreenState>(ScreenState.Loading) }
    // Assigned on every recomposition, so the navigation graph reads the latest state through
    // routeState without being rebuilt.
    routeState.value = state

    // Reading adminState here recomposes the theme whenever the admin toggles dark mode.
    MaterialTheme(colorScheme = if (adminState.settings.darkTheme) darkColorScheme() else lightColorScheme()) {
        Surface(Modifier.fillMaxSize()) {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "startup") {
                NavGraphLambda(clockViewModel, routeState, adminViewModel, startupViewModel, navController, 5).invoke(this)
            }
            showUpdateDialog(updateViewModel, true)
            // Keyed on state, so the effect restarts for each new state. Loading and any other
            // state leave the current route as it is.
            LaunchedEffect(state) {
                val route = when (state) {
                    is ReadyState -> "terminal"
                    is NotActivated -> "not-activated"
                    else -> return@LaunchedEffect
                }
                // popUpTo(0) clears the whole back stack, so pressing back cannot return to the
                // startup route.
                navController.navigate(route) { popUpTo(0) }
            }
        }
    }
}
