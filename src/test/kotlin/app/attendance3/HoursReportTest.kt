/*
 * Checks how the admin view model totals worked time per employee over a Madrid date range and
 * exports those totals to XLSX. Each test signs in by writing a session into uiState. It then
 * either seeds Firestore employees and local punches and drives loadHoursReport and
 * prepareHoursExport through the main looper, or calls SummaryLoader.computeSummary directly on
 * hand-built punches. As the assertions use it, HoursSummary holds the closed-shift count, the
 * total milliseconds and whether an entry is still open.
 */
package app.attendance3

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.domain.AdminUser
import app.punch.error.HoursSummary
import app.punch.error.PunchType
import app.time.toInstantRange
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import di.SingletonComponent
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Hours per employee from ENTRADA/SALIDA pairs, the pairing rules and the XLSX export. */
@RunWith(RobolectricTestRunner::class)
class HoursReportTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var viewModel: AdminViewModel
    private val day = LocalDate.of(2026, 3, 10)
    /**
     * The whole of 10 March 2026 in Madrid, start inclusive and end exclusive.
     */
    private val range = toInstantRange(day, day, madrid)
    private val hour = 3_600_000L

    @Before
    fun signIn() {
        FirebaseApp.initializeApp(context)
        viewModel = AdminViewModel(SingletonComponent(context))
        // Puts the session straight into uiState, skipping sign-in, so loads run for company
        // empresa-demo.
        viewModel.uiState.value = viewModel.uiState.value.copy(session = AdminUser("admin-demo", "empresa-demo"))
    }

    /**
     * Builds punches p0, p1 and so on in argument order and runs computeSummary for emp-a alone;
     * now defaults to five days after the day, past the range end.
     */
    private fun summary(vararg punches: Pair<PunchType, LocalDateTime>, now: LocalDateTime = day.plusDays(5).atStartOfDay()): HoursSummary =
        SummaryLoader(viewModel, day, day, madrid, null).computeSummary(
            "emp-a", range,
            punches.mapIndexed { index, (type, at) -> localPunch("p$index", "emp-a", "Ana García", type, at) },
            now.atZone(madrid).toInstant(),
        )

    @Test
    fun reportsTheHoursOfEachEmployeeAndExportsThem() {
        val employees = FirebaseFirestore.getInstance().collection("empresas").document("empresa-demo").collection("empleados")
        runBlocking { FirebaseFirestore.getInstance().runTransaction { transaction ->
            transaction.set(employees.document("emp-a"), mapOf("nombre" to "Ana", "apellido_1" to "García", "activo" to true))
            transaction.set(employees.document("emp-b"), mapOf("nombre" to "Luis", "apellido_1" to "Pérez", "activo" to true))
            // The transaction's result is unused, so the block returns null.
            null
        }.await() }
        runBlocking {
            val dao = viewModel.database.punchDao()
            dao.insert(localPunch("a1", "emp-a", "Ana García", PunchType.ENTRADA, day.atTime(8, 0)))
            dao.insert(localPunch("a2", "emp-a", "Ana García", PunchType.SALIDA, day.atTime(16, 0)))
            dao.insert(localPunch("b1", "emp-b", "Luis Pérez", PunchType.ENTRADA, day.atTime(9, 0)))
            dao.insert(localPunch("b2", "emp-b", "Luis Pérez", PunchType.SALIDA, day.atTime(13, 30)))
            // Still open: counted up to the end of the range, not as a closed shift.
            dao.insert(localPunch("b3", "emp-b", "Luis Pérez", PunchType.ENTRADA, day.atTime(23, 0)))
        }

        // The load runs asynchronously; the wait below polls until the report is set and loading
        // has cleared.
        viewModel.loadHoursReport(day, day, madrid, null)
        waitUntil { viewModel.uiState.value.hoursReport != null && !viewModel.uiState.value.loading }
        val rows = viewModel.uiState.value.hoursReport!!.rows.associateBy { it.employeeId }
        // Ana: 08:00 to 16:00 is one closed shift of 8 h. Luis: 09:00 to 13:30 is one shift of 4.5
        // h, and the open 23:00 entry adds 1 h up to midnight without a shift, so 5.5 h with the
        // open flag set.
        assertEquals(HoursSummary(1, 8 * hour, false), rows.getValue("emp-a").summary)
        assertEquals(HoursSummary(1, 5 * hour + hour / 2, true), rows.getValue("emp-b").summary)

        viewModel.prepareHoursExport()
        waitUntil { viewModel.uiState.value.exportReady }
        assertEquals("horas", viewModel.uiState.value.exportKind)
        val file = viewModel.shareFile!!
        assertEquals(true, file.name.startsWith("horas_") && file.name.endsWith(".xlsx"))
        val sheet = readSheet(file)
        assertEquals(listOf("Desde", "2026-03-10", "Hasta", "2026-03-10"), sheet[0])
        // Row 0 holds the range; rows from index 2 on are keyed by the employee name in their
        // first column.
        val exported = sheet.drop(2).associateBy { it[0] }
        // The columns after the name are whole hours, remaining minutes, shifts and the open flag
        // as No or Sí; Luis's 5.5 h shows as 5 and 30.
        assertEquals(listOf("8", "0", "1", "No"), exported.getValue(rows.getValue("emp-a").name).drop(1))
        assertEquals(listOf("5", "30", "1", "Sí"), exported.getValue(rows.getValue("emp-b").name).drop(1))
    }

    @Test
    fun anEmptyRangeGivesAReportWithoutHours() {
        // A range a year earlier holds none of the seeded punches, so the totals must add up to
        // zero.
        viewModel.loadHoursReport(day.minusYears(1), day.minusYears(1), madrid, null)
        waitUntil { viewModel.uiState.value.hoursReport != null && !viewModel.uiState.value.loading }
        assertEquals(0L, viewModel.uiState.value.hoursReport!!.rows.sumOf { it.summary.totalMillis })
    }

    @Test
    fun anOpenEntryCountsUpToNowWithoutClosingAShift() {
        // Entry at 10:00 with now at 12:00 gives 2 h counted, no closed shift, and the open flag
        // set.
        val result = summary(PunchType.ENTRADA to day.atTime(10, 0), now = day.atTime(12, 0))
        assertEquals(HoursSummary(0, 2 * hour, true), result)
    }

    @Test
    fun anExitWithoutAnEntryIsIgnored() {
        assertEquals(HoursSummary(0, 0, false), summary(PunchType.SALIDA to day.atTime(9, 0)))
        // The leading 09:00 SALIDA is skipped; the 10:00 to 11:00 pair gives one shift of 1 h.
        assertEquals(
            HoursSummary(1, hour, false),
            summary(PunchType.SALIDA to day.atTime(9, 0), PunchType.ENTRADA to day.atTime(10, 0), PunchType.SALIDA to day.atTime(11, 0)),
        )
    }

    @Test
    fun sessionsAreCutAtTheRange() {
        // From 22:00 the day before to 02:00: only the two hours inside the range count.
        assertEquals(HoursSummary(1, 2 * hour, false), summary(PunchType.ENTRADA to day.minusDays(1).atTime(22, 0), PunchType.SALIDA to day.atTime(2, 0)))
        // Wholly before the range: neither time nor a shift.
        assertEquals(HoursSummary(0, 0, false), summary(PunchType.ENTRADA to day.minusDays(1).atTime(8, 0), PunchType.SALIDA to day.minusDays(1).atTime(9, 0)))
        // Into the next day: cut at midnight.
        assertEquals(HoursSummary(1, hour, false), summary(PunchType.ENTRADA to day.atTime(23, 0), PunchType.SALIDA to day.plusDays(1).atTime(1, 0)))
    }
}
