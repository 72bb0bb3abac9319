package app.data.firebase

import java.text.Normalizer

/** The device name as stored: trimmed, with inner runs of spaces made one; blank, too long, slashes or control characters are refused. */
fun canonicalDeviceName(name: String): String {
    val canonical = name.trim().replace(Regex("\\s+"), " ")
    require(canonical.isNotEmpty()) { "El nombre del dispositivo es obligatorio" }
    require(canonical.length <= 80 && canonical.none { it == '/' || it == '\\' || it.isISOControl() }) {
        "Indique un nombre de dispositivo de hasta 80 caracteres, sin barras ni caracteres de control"
    }
    return canonical
}

/** The key two device names are compared by: case and accents ignored. */
fun deviceNameKey(name: String): String =
    Normalizer.normalize(canonicalDeviceName(name), Normalizer.Form.NFD)
        .replace(Regex("\\p{M}+"), "")
        .lowercase()

/** The id of the document that reserves a device name within a company. */
fun deviceNameDocumentId(companyId: String, name: String): String = "${companyId}_${deviceNameKey(name)}"
