// Stand-ins for the calls that DeviceActionLambda and ComposeLambda make under shapes that no class or composable has (composer passed by hand, missing constructors).
package app.attendance3

fun DeviceStateScreen(state: ScreenState, viewModel: AdminViewModel, onAction: () -> Unit, composer: t0.p_2, changed: Int): Unit =
    throw UnsupportedOperationException()

fun SetupScreen(model: ScreenModel, onAction: () -> Any?, composer: t0.p_2, changed: Int): Unit =
    throw UnsupportedOperationException()

/** CallbackAction has only the constructor (TerminalViewModel, Int). */
fun CallbackAction(viewModel: AdminViewModel, controller: ExportController<*>, kind: Int): CallbackAction =
    throw UnsupportedOperationException()

/** DeviceActionLambda has no constructor (TerminalViewModel, state, kind). */
fun DeviceActionLambda(viewModel: TerminalViewModel, state: t0.u0_2, kind: Int): () -> Unit =
    throw UnsupportedOperationException()

/** InfoRow and ErrorBanner of TerminalScreens.kt as ComposeLambda calls them, with the composer passed by hand (Kotlin cannot name the file class TerminalScreensKt). */
object TerminalScreensCalls {
    fun InfoRow(label: String, value: String, composer: t0.p_2, changed: Int): Unit = throw UnsupportedOperationException()

    fun ErrorBanner(message: String, onDismiss: () -> Any?, composer: t0.p_2, changed: Int): Unit =
        throw UnsupportedOperationException()
}
