package app.update

/** Estado del diálogo de actualización. */
data class UpdateState(
    val updateInfo: ExpectedUpdateInfo? = null,
    val error: String? = null,
    // Preparing (download and checks) or opening the installer.
    val inProgress: Boolean = false,
    val needsInstallPermission: Boolean = false,
    // Download progress 0..1, or null while the size is unknown.
    val progress: Float? = null,
    val readyToInstall: Boolean = false,
)
