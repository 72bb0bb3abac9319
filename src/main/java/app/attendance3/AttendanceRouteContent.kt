package app.attendance3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

fun attendanceRouteContent(
    clockViewModel: ClockViewModel,
    navController: NavController,
    viewModel: AdminViewModel,
    routeState: Any?,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val onAdminLogin = remember<() -> Unit>(navController) {
        { navController.navigate("admin-login") }
    }
    val onTimerReset = remember<() -> Unit>(viewModel, routeState) {
        { viewModel.restartTimer() }
    }
    TerminalContent(
        terminal = clockViewModel,
        onAdminLogin = onAdminLogin,
        onTimerReset = onTimerReset,
    )
}

/**
 * Route content of the two device-mode routes: not-activated (admin view model, startup view model,
 * route state) shows the activation form; employee (clock view model, admin view model, route state)
 * shows the terminal of a device linked to one employee.
 */
class AttendanceRouteContent(
    private val first: Any,
    private val second: Any,
    private val routeState: MutableState<*>,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val composer = p3 as Composer
        if (first is ClockViewModel) {
            runComposable(composer, 0) { TerminalContent(first, {}, (second as AdminViewModel)::restartTimer) }
        } else {
            DeviceStateScreen(routeState.value as ScreenState, first as AdminViewModel, (second as TerminalViewModel)::loadData, composer, 0)
        }
    }
}
