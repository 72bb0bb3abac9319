package app.update

/** Información de la versión publicada, ya validada por [parseUpdateInfo]. */
data class ExpectedUpdateInfo(
    val versionCode: Int,
    val versionName: String,
    val downloadUrl: String,
    val releaseNotes: String,
    val sha256: String?,
)
