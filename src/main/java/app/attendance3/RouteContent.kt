/*
 * Supplies the composable content for each navigation route, chosen by kind. Kinds 0 and 2 to 6
 * wrap AdminScreen around an AdminPageContent page built as a composable lambda. Kind 1 shows
 * EmployeeOrLoginScreen, and any other kind renders the startup state of a TerminalViewModel. The
 * scope and entry arguments are never read. The two fields are cast to whatever types the chosen
 * kind expects, so a mismatched kind and field throws ClassCastException.
 */
package app.attendance3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.navigation.NavHostController

class RouteContent(
    private val kind: Int,
    private val navController: Any?,
    private val viewModel: Any?
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Route kinds map to page kinds as follows: 0 shows page 1, 2 shows page 7, 3 shows page 4, 4
     * shows page 2, 5 shows page 0 and 6 shows page 3.
     */
    override fun invoke(scope: Any?, entry: Any?, composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                // Each admin route passes its own fixed key to composableLambda, which keeps the
                // page lambdas of different routes distinct.
                AdminScreen(
                    navController as NavHostController,
                    viewModel as AdminViewModel,
                    composableLambda(composer, 2128260016, true, AdminPageContent(1, navController, viewModel)),
                    composer,
                    384
                )
            }

            // The incoming change argument is not forwarded here; 0 is passed instead.
            1 -> EmployeeOrLoginScreen(
                navController as NavHostController,
                viewModel as AdminViewModel,
                composerArg as Composer,
                0
            )

            2 -> {
                val composer = composerArg as Composer
                AdminScreen(
                    navController as NavHostController,
                    viewModel as AdminViewModel,
                    composableLambda(composer, -1529072660, true, AdminPageContent(7, navController, viewModel)),
                    composer,
                    384
                )
            }

            3 -> {
                val composer = composerArg as Composer
                AdminScreen(
                    navController as NavHostController,
                    viewModel as AdminViewModel,
                    composableLambda(composer, 1728884235, true, AdminPageContent(4, navController, viewModel)),
                    composer,
                    384
                )
            }

            4 -> {
                val composer = composerArg as Composer
                AdminScreen(
                    navController as NavHostController,
                    viewModel as AdminViewModel,
                    composableLambda(composer, 691873834, true, AdminPageContent(2, navController, viewModel)),
                    composer,
                    384
                )
            }

            5 -> {
                val composer = composerArg as Composer
                AdminScreen(
                    navController as NavHostController,
                    viewModel as AdminViewModel,
                    composableLambda(composer, -345136567, true, AdminPageContent(0, navController, viewModel)),
                    composer,
                    384
                )
            }

            6 -> {
                val composer = composerArg as Composer
                AdminScreen(
                    navController as NavHostController,
                    viewModel as AdminViewModel,
                    composableLambda(composer, -1382146968, true, AdminPageContent(3, navController, viewModel)),
                    composer,
                    384
                )
            }

            else -> {
                // Here the two fields carry other types: navController is the startup
                // TerminalViewModel, and viewModel a MutableState holding its ScreenState.
                val startup = navController as TerminalViewModel
                // The state must hold a ScreenState, or the read below throws.
                val state = viewModel as MutableState<*>
                val composer = composerArg as Composer
                // The state is read during composition, so a new state recomposes this route.
                val current = state.value as ScreenState
                // The refresh action is rebuilt only when a different view model arrives;
                // otherwise the remembered one is reused.
                val changed = composer.changedInstance(startup)
                var onRefresh = composer.rememberedValue()
                if (changed || onRefresh === Composer.Empty) {
                    // With kind 2, RefreshReference calls loadData on the receiver, so it must be
                    // this same startup view model.
                    onRefresh = RefreshReference(2, startup)
                    composer.updateRememberedValue(onRefresh)
                }
                // The change argument is not forwarded here either; 0 is passed instead.
                StartupState(current, onRefresh as () -> Unit, composer, 0)
            }
        }
    }
}
