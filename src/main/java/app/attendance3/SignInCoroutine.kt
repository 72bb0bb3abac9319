package app.attendance3

/**
 * Abre la sesión y carga los centros y empleados activos de la empresa.
 */
suspend fun signInAdmin(viewModel: AdminViewModel, email: String, password: String, onSuccess: () -> Unit) {
    val session = viewModel.admin.signIn(email, password)
    // Both lookups need session.companyId; if any call throws, state stays unchanged and onSuccess
    // is skipped.
    viewModel.uiState.value = viewModel.uiState.value.copy(
        restoringSession = false,
        session = session,
        centers = viewModel.admin.getCenters(session.companyId),
        enrollmentEmployees = viewModel.admin.getActiveEmployees(session.companyId)
    )
    viewModel.restartTimer()
    onSuccess()
}
