package app.attendance3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

fun attendanceRouteContent(
    navController: ClockViewModel,
    route: NavController,
    viewModel: TerminalViewModel2,
    dateSelection: DateSelection,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val onBack = remember<() -> Unit>(route) {
        { route.popBackStack() }
    }
    val onTimerReset = remember<() -> Unit>(viewModel, dateSelection) {
        { viewModel.restartTimer() }
    }
    TerminalContent(
        terminal = navController,
        terminalActions = onBack,
        timer = onTimerReset,
    )
}
