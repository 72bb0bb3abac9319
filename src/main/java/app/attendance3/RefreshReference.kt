package app.attendance3

/**
 * Référence liée à une méthode d'un ViewModel : [kind] choisit l'appel effectué sur [receiver].
 */
class RefreshReference(
    private val kind: Int,
    private val receiver: Any?
) : () -> Unit {
    /**
     * The receiver must match the kind: the startup TerminalViewModel for kind 2, an AdminViewModel otherwise.
     * Kinds 0, 3 and unlisted kinds all launch the same task.
     */
    override fun invoke() {
        when (kind) {
            0, 3 -> {
                val viewModel = receiver as AdminViewModel
                viewModel.launchTask { loadAdmin(viewModel.admin, viewModel.uiState) }
            }

            1 -> {
                val viewModel = receiver as AdminViewModel
                viewModel.launchTask { loadAdmin(viewModel.admin, viewModel.uiState) }
            }

            2 -> (receiver as TerminalViewModel).loadData()
            else -> {
                val viewModel = receiver as AdminViewModel
                viewModel.launchTask { loadAdmin(viewModel.admin, viewModel.uiState) }
            }
        }
    }
}
