/*
 * Builds XLSX workbooks with fastexcel from local punch records and from an hours report, writing
 * to a stream the caller supplies. Each method opens a workbook and fills one worksheet: titles
 * first, then one row per item. It ends with finish, which completes the file.
 */
package app.attendance3

import app.local.PunchLocalEntity
import app.punch.error.HoursReport
import app.util.ErrorMessages
import java.io.OutputStream
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.dhatim.fastexcel.Workbook

/** Writes the punch records and the hours report as XLSX workbooks. */
class ExcelExporter {
    /**
     * One shared formatter serves every punch row, since DateTimeFormatter is immutable.
     */
    private val dateTime = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")

    /** One row per punch, in the given order, at the time of the device that made it. */
    fun writeClockRecords(rows: List<PunchLocalEntity>, stream: OutputStream) {
        val workbook = Workbook(stream, "InosClock", "1.0")
        val sheet = workbook.newWorksheet("Fichajes")
        listOf("Empleado", "Fecha y hora", "Tipo", "Estado", "Localización").forEachIndexed { column, title ->
            sheet.value(0, column, title)
        }
        // Data rows start at 1 because row 0 holds the column titles.
        rows.forEachIndexed { index, punch ->
            val row = index + 1
            // An unknown or malformed zone id makes ZoneId.of throw, so the row uses the system
            // zone and the export does not fail.
            val zone = runCatching { ZoneId.of(punch.deviceZoneId) }.getOrDefault(ZoneId.systemDefault())
            sheet.value(row, 0, punch.employeeNameSnapshot)
            sheet.value(row, 1, dateTime.format(Instant.ofEpochMilli(punch.deviceInstantEpochMillis).atZone(zone)))
            sheet.value(row, 2, punch.type.name)
            sheet.value(row, 3, ErrorMessages.syncStatusText(punch.syncStatus))
            sheet.value(row, 4, punch.localizacion.orEmpty())
        }
        // Runs only after every value is set, so that the written workbook is complete.
        workbook.finish()
    }

    /** One row per employee: worked time, closed shifts and whether an entry is still open. */
    fun writeHoursReport(report: HoursReport, stream: OutputStream) {
        val workbook = Workbook(stream, "InosClock", "1.0")
        val sheet = workbook.newWorksheet("Horas")
        sheet.value(0, 0, "Desde")
        sheet.value(0, 1, report.from.toString())
        sheet.value(0, 2, "Hasta")
        sheet.value(0, 3, report.to.toString())
        listOf("Empleado", "Horas", "Minutos", "Turnos cerrados", "Entrada abierta").forEachIndexed { column, title ->
            sheet.value(2, column, title)
        }
        // Rows start at 3. Row 0 holds the date range, row 1 stays empty and row 2 holds the
        // titles.
        report.rows.forEachIndexed { index, item ->
            val row = index + 3
            // Integer division drops leftover seconds. For example, 9,000,000 ms gives 150
            // minutes, written as 2 hours and 30 minutes.
            val totalMinutes = item.summary.totalMillis / 60000
            sheet.value(row, 0, item.name)
            sheet.value(row, 1, totalMinutes / 60)
            sheet.value(row, 2, totalMinutes % 60)
            sheet.value(row, 3, item.summary.closedShifts)
            sheet.value(row, 4, if (item.summary.hasOpenEntry) "Sí" else "No")
        }
        workbook.finish()
    }
}
