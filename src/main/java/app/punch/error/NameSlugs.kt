package app.punch.error

import java.security.SecureRandom
import java.text.Normalizer
import java.util.regex.Pattern

/** Genera la parte del nombre de fichero que corresponde al nombre del empleado. */
object NameSlugs {
    /**
     * Shared generator; PunchFiles draws the random file-name suffix from it.
     */
    val random = SecureRandom()
    fun toSlug(name: String): String {
        // Quitar acentos y cualquier carácter raro -> ASCII simple en kebab-case
        val normalized = Normalizer.normalize(name.trim(), Normalizer.Form.NFD)
        // NFD splits accented letters into base letter plus mark, so dropping the marks turns
        // "José Núñez" into "Jose Nunez".
        val ascii = Pattern.compile("\\p{M}+").matcher(normalized).replaceAll("")
        // Then "Jose-Nunez"; a name with no letters or digits becomes "Empleado".
        return ascii
            .replace(Regex("[^A-Za-z0-9]+"), "-") // separadores raros -> guion
            .trim('-')
            .take(80)
            .ifEmpty { "Empleado" }
    }
}
