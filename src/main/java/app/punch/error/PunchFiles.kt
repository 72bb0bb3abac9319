package app.punch.error

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Prefijos y utilidades de nomenclatura de ficheros. */
object PunchFiles {
    /**
     * Minute precision: two punches of the same employee and type within one minute differ only by
     * the random suffix.
     */
    private val formatter = DateTimeFormatter.ofPattern("uuuu-MM-dd-HH-mm")

    /**
     * Genera el nombre del fichero de fichaje: fecha, nombre del empleado, tipo de fichaje
     * y un sufijo aleatorio de cuatro caracteres, separados por "_".
     */
    fun fileName(
        at: Instant,
        zone: ZoneId,
        employeeName: String,
        type: PunchType,
    ): String {
        // Local time in the given zone, so the same instant gives different names in different
        // zones.
        val dateTime = formatter.format(at.atZone(zone))
        val slug = NameSlugs.toSlug(employeeName)
        // Tercer token: el tipo de fichaje
        // Any type other than ENTRADA is tagged SAL.
        val typeTag = if (type == PunchType.ENTRADA) "ENT" else "SAL"
        // Each character is one of 36, so four give 36^4 = 1,679,616 possible suffixes.
        fun randomToken(tokenSize: Int): String = (1..tokenSize)
            .map {"0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"[NameSlugs.random.nextInt(36)]}
            .joinToString("")
        // Cuarto token: 4 caracteres en base 36
        val suffixToken = randomToken(4)
        return buildString {
            append(dateTime)
            append("_")
            append(slug)
            append("_")
            append(typeTag)
            append("_")
            append(suffixToken)
        }
    }

}
