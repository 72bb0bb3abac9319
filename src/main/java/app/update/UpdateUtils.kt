/*
 * Shows the update dialog and checks what an update brings in: its JSON description, its download
 * address and the downloaded bytes. The dialog reads vm.state as Compose state and sends each
 * intent from vm.settingsRequests to an activity-result launcher. The launcher's result runs
 * UpdateActions mode 0, which starts downloadAndInstall if installs are now allowed and otherwise
 * stores an error. parseUpdateInfo calls checkDownloadUrl before it returns, so any
 * ExpectedUpdateInfo it yields has an accepted address.
 */
package app.update

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import java.io.InputStream
import java.io.OutputStream
import java.net.URI
import java.util.Locale
import java.util.regex.Pattern
import org.json.JSONObject
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

/**
 * Diálogo de actualización. Sin datos de versión solo muestra el error pendiente, si lo hay.
 * Con datos de versión se muestra si [dismissible] lo pide, durante la descarga o mientras
 * falta el permiso de instalación.
 */
@Composable
fun showUpdateDialog(vm: UpdateViewModel, dismissible: Boolean) {
    // Reading stateHolder.value below makes the dialog recompose whenever the flow emits.
    val stateHolder = vm.state.collectAsState()
    // The callback is remembered per vm, so recompositions reuse one UpdateActions; it ignores the
    // activity result and checks install permission itself.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        remember(vm) { UpdateActions(vm, 0) }
    )
    // Keyed on vm, so collection restarts only when the view model changes.
    LaunchedEffect(vm) {
        vm.settingsRequests.collect { intent -> launcher.launch(intent) }
    }

    val updateInfo = stateHolder.value.updateInfo
    if (updateInfo == null) {
        val errorMessage = stateHolder.value.error ?: return

        AlertDialog(
            onDismissRequest = vm::cancelUpdate,
            confirmButton = {
                TextButton(onClick = vm::cancelUpdate) { Text("Cerrar") }
            },
            title = { Text("Actualización") },
            text = { Text(errorMessage) }
        )
        return
    }

    // With version data and dismissible false, the dialog shows only while inProgress or
    // needsInstallPermission is true. For example, false, false, true shows it.
    if (!dismissible && !stateHolder.value.inProgress && !stateHolder.value.needsInstallPermission) return

    AlertDialog(
        onDismissRequest = vm::cancelUpdate,
        confirmButton = {
            Button(onClick = vm::confirm) { UpdateButtons(stateHolder, 0).Label() }
        },
        dismissButton = {
            TextButton(onClick = vm::cancelUpdate) { UpdateButtons(stateHolder, 1).Label() }
        },
        title = { Text("Versión ${updateInfo.versionName}") },
        text = {
            Column {
                Text(updateInfo.releaseNotes)
                // A null progress, meaning the size is unknown, draws no bar.
                stateHolder.value.progress?.let { progress ->
                    LinearProgressIndicator(progress = { progress })
                }
                // A failed download or check keeps the version data, so its error shows here.
                stateHolder.value.error?.let { Text(it) }
            }
        }
    )
}

/**
 * Copia [input] en [output] informando del progreso (null si el tamaño total no se conoce).
 * Rechaza descargas mayores que [maxBytes], vacías o de tamaño distinto al anunciado.
 */
suspend fun copyWithProgress(
    input: InputStream,
    output: OutputStream,
    maxBytes: Long,
    total: Long,
    onProgress: (Float?) -> Unit
) {
    // An announced size above the limit fails before anything is read.
    require(total <= maxBytes)
    val buffer = ByteArray(65536)
    var downloaded = 0L
    var lastPct = -1
    // The first report tells the caller whether a fraction will follow (0) or not (null).
    onProgress(if (total > 0) 0f else null)
    while (true) {
        // Checked between reads, so cancellation stops the copy at the next chunk with
        // CancellationException.
        coroutineContext.ensureActive()
        val read = input.read(buffer)
        if (read < 0) break
        downloaded += read
        // Counted before writing, so the chunk that crosses the limit is never written.
        require(downloaded <= maxBytes) {
            "La descarga supera el tamaño permitido"
        }
        output.write(buffer, 0, read)
        if (total > 0) {
            // Example: total 1000 and 655 bytes read give 65, reported as 0.65. Later reads that
            // still give 65 report nothing, and the cap keeps the value at 100 if more bytes
            // arrive than announced.
            val pct = (downloaded * 100 / total).coerceAtMost(100L).toInt()
            if (pct != lastPct) {
                lastPct = pct
                onProgress(pct / 100f)
            }
        }
    }
    // Only a negative total counts as unknown; any other total must match the bytes read exactly.
    require(downloaded > 0 && (total < 0 || total == downloaded)) {
        "La descarga está incompleta"
    }
}

/** Solo se aceptan direcciones https sin usuario, consulta ni fragmento que apunten a un .apk del servidor de actualizaciones. */
fun checkDownloadUrl(value: String) {
    // A malformed address throws URISyntaxException here.
    val uri = URI(value)
    // The update server is a setting, by default https://updates.example on port 443.
    val origin = URI(System.getProperty(UpdateViewModel.UPDATE_ORIGIN) ?: "https://updates.example")
    val validAuthority = uri.scheme == origin.scheme &&
        uri.host == origin.host &&
        uri.userInfo == null &&
        uri.port in listOf(origin.port, if (origin.port == -1) 443 else origin.port) &&
        uri.fragment == null &&
        uri.query == null &&
        uri.rawPath == uri.path &&
        uri.normalize().path == uri.path
    // Example: "/releases/app.apk" passes, while "/releases//app.apk" and "/releases/app.zip" are
    // rejected.
    if (!validAuthority ||
        !uri.path.startsWith("/releases/") ||
        !uri.path.endsWith(".apk") ||
        uri.path.contains("//")
    ) {
        throw IllegalArgumentException("La dirección de actualización no está autorizada")
    }
}

/** Valida tamaño y anidamiento del documento antes de interpretarlo y comprueba cada campo. */
fun parseUpdateInfo(json: String): ExpectedUpdateInfo {
    // The limit counts UTF-8 bytes, not characters.
    require(json.toByteArray(Charsets.UTF_8).size <= 65536)
    var containers = 0
    var inString = false
    var escaped = false
    // Brackets inside string literals are skipped, so they don't count toward nesting depth.
    for (character in json) {
        if (inString) {
            when {
                // The character after a backslash is consumed, so an escaped quote doesn't end the
                // string.
                escaped -> escaped = false
                character == '\\' -> escaped = true
                character == '"' -> inString = false
            }
            continue
        }
        when (character) {
            '"' -> inString = true
            '{', '[' -> {
                containers += 1
                // Example: {"a":[[[1]]]} reaches depth 4 and passes; one more level throws.
                if (containers > 4) {
                    throw IllegalArgumentException("El documento de actualización no es válido")
                }
            }
            '}', ']' -> {
                containers -= 1
                // A closing bracket before its opener fails here.
                require(containers >= 0)
            }
        }
    }
    require(containers == 0 && !inString)

    // org.json throws JSONException on malformed text or when a required key is missing.
    val parsed = JSONObject(json)
    val versionCodeValue = parsed.get("versionCode")
    // A decimal such as 3.0 or a quoted "3" is rejected.
    if (versionCodeValue !is Int && versionCodeValue !is Long) {
        throw IllegalArgumentException("La versión de actualización no es válida")
    }
    val versionCode = (versionCodeValue as Number).toLong()
    if (versionCode !in 1L..Int.MAX_VALUE.toLong()) {
        throw IllegalArgumentException("La versión de actualización no es válida")
    }
    val name = parsed.get("versionName") as? String
        ?: throw IllegalStateException("Versión no válida")
    val notes = parsed.get("releaseNotes") as? String
        ?: throw IllegalStateException("Notas no válidas")
    val url = parsed.get("downloadUrl") as? String
        ?: throw IllegalStateException("Dirección no válida")

    // The name must be 1 to 50 characters, not blank, with no control characters; the notes may be
    // empty.
    require(name.isNotBlank() && name.length <= 50)
    require(name.none(Character::isISOControl))
    require(notes.length <= 8000)
    checkDownloadUrl(url)

    // sha256 is optional, and when present it is lowercased before the check, so uppercase hex is
    // accepted.
    val rawHash = if (parsed.has("sha256")) {
        parsed.getString("sha256")
    } else {
        null
    }
    val hash = rawHash?.lowercase(Locale.ROOT)
    if (hash != null && !Pattern.compile("[0-9a-f]{64}").matcher(hash).matches()) {
        throw IllegalArgumentException("La huella de actualización no es válida")
    }
    return ExpectedUpdateInfo(
        versionCode = versionCode.toInt(),
        versionName = name,
        downloadUrl = url,
        releaseNotes = notes,
        sha256 = hash
    )
}
