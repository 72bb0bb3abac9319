/*
 * Test helpers shared by the attendance tests: they build unsynced punch rows in Madrid time, pump
 * the Robolectric main looper until a condition holds, and read an exported XLSX back into cell
 * texts. readSheet opens the zip and loads the shared-string table first. It then walks the rows
 * and cells of the first worksheet with regexes, resolving each cell by its type attribute. Any
 * text it takes from the XML goes through unescape.
 */
package app.attendance3

import android.os.Looper
import app.local.PunchLocalEntity
import app.punch.error.PunchType
import app.punch.error.SyncStatus
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.zip.ZipFile
import org.robolectric.Shadows.shadowOf

val madrid: ZoneId = ZoneId.of("Europe/Madrid")

/** A punch made at this terminal and not yet synced, at [at] in Madrid. */
fun localPunch(id: String, employeeId: String, name: String, type: PunchType, at: LocalDateTime, companyId: String = "empresa-demo") =
    PunchLocalEntity(
        id, companyId, "centro-demo", employeeId, name, "tablet-1", type, at.atZone(madrid).toInstant().toEpochMilli(),
        "Europe/Madrid", 60, createdLocallyAtEpochMillis = at.atZone(madrid).toInstant().toEpochMilli(), syncStatus = SyncStatus.PENDING,
    )

/** Runs the main looper (where the view model's tasks run) until [done] holds. */
fun waitUntil(done: () -> Boolean) {
    // Fifteen-second budget; once it is spent while done() is still false, the check below fails
    // the test with "timed out".
    val end = System.currentTimeMillis() + 15_000
    while (!done()) {
        shadowOf(Looper.getMainLooper()).idle()
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(5)
    }
    // One last idle after done() turns true, so tasks posted by the final step also run before the
    // caller asserts.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The workbook's cell texts, read back with java.util.zip: inline and shared strings plus numbers, row by row. */
fun readSheet(file: File): List<List<String>> = ZipFile(file).use { zip ->
    check(zip.getEntry("xl/workbook.xml") != null) { "not a workbook" }
    // Each si entry becomes one string with its t runs joined, so a shared index n maps to element
    // n; a workbook without the entry yields an empty list.
    val shared = zip.getEntry("xl/sharedStrings.xml")?.let { entry ->
        val xml = zip.getInputStream(entry).reader().readText()
        Regex("<si>(.*?)</si>", RegexOption.DOT_MATCHES_ALL).findAll(xml)
            .map { si -> Regex("<t[^>]*>(.*?)</t>", RegexOption.DOT_MATCHES_ALL).findAll(si.groupValues[1]).joinToString("") { unescape(it.groupValues[1]) } }
            .toList()
    } ?: emptyList()
    // Only the first worksheet is read; every export checked here fits on one sheet.
    val sheet = zip.getInputStream(zip.getEntry("xl/worksheets/sheet1.xml")).reader().readText()
    Regex("<row[^>]*>(.*?)</row>", RegexOption.DOT_MATCHES_ALL).findAll(sheet).map { row ->
        Regex("<c ([^>]*?)(?:/>|>(.*?)</c>)", RegexOption.DOT_MATCHES_ALL).findAll(row.groupValues[1]).map { cell ->
            val attributes = cell.groupValues[1]
            val body = cell.groupValues[2]
            val value = Regex("<v>(.*?)</v>").find(body)?.groupValues?.get(1)
            // The cell type decides the text: t="s" indexes the shared list by the v number,
            // inlineStr takes the first t text, and anything else is the raw v or an empty string.
            when {
                "t=\"s\"" in attributes -> shared[value!!.toInt()]
                "t=\"inlineStr\"" in attributes -> unescape(Regex("<t[^>]*>(.*?)</t>").find(body)!!.groupValues[1])
                else -> value.orEmpty()
            }
        }.toList()
    }.toList()
}

/**
 * Numeric character references are decoded first and named ones after, with &amp; last, so an
 * escaped "&amp;lt;" ends as "&lt;" rather than "<".
 */
private fun unescape(text: String) = Regex("&#(x?)([0-9a-fA-F]+);").replace(text) { String(Character.toChars(it.groupValues[2].toInt(if (it.groupValues[1] == "x") 16 else 10))) }
    .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&")
