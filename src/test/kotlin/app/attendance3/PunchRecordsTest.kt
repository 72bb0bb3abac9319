/*
 * Checks the admin punch list: validateAndSearch loads the local punches of a date range into
 * uiState newest first, and filterEmployees narrows them by employeeFilter. An export then writes
 * the narrowed list to XLSX and sets shareFile. Further tests cover handing that file to a share
 * chooser and refusing an end date before the start, both through the view model and through
 * DateRangeValidator. They also cover the instant range built for a day and the filter on its own.
 * Each test signs in by placing an AdminUser session into uiState.
 */
package app.attendance3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.domain.AdminUser
import app.local.PunchLocalEntity
import app.punch.error.PunchType
import app.time.toInstantRange
import app.util.ErrorMessages
import com.google.firebase.FirebaseApp
import di.SingletonComponent
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Punch records of a date range, the employee filter, the range rules and the XLSX export. */
@RunWith(RobolectricTestRunner::class)
class PunchRecordsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var viewModel: AdminViewModel
    private val day = LocalDate.of(2026, 3, 10)

    @Before
    fun signIn() {
        FirebaseApp.initializeApp(context)
        viewModel = AdminViewModel(SingletonComponent(context))
        viewModel.uiState.value = viewModel.uiState.value.copy(session = AdminUser("admin-demo", "empresa-demo"))
    }

    @Test
    fun listsFiltersAndExportsTheRecordsOfARange() {
        runBlocking {
            val dao = viewModel.database.punchDao()
            dao.insert(localPunch("p1", "emp-a", "Ana García", PunchType.ENTRADA, day.atTime(8, 0)))
            dao.insert(localPunch("p2", "emp-a", "Ana García", PunchType.SALIDA, day.atTime(16, 0)))
            dao.insert(localPunch("p3", "emp-b", "Luis Pérez", PunchType.ENTRADA, day.atTime(9, 0)))
            // The day after the range: not listed.
            dao.insert(localPunch("p4", "emp-b", "Luis Pérez", PunchType.SALIDA, day.plusDays(1).atTime(0, 30)))
        }

        // Dates go in as yyyy-MM-dd text; the load is asynchronous, hence the wait.
        viewModel.validateAndSearch("2026-03-10", "2026-03-10")
        waitUntil { viewModel.uiState.value.punches.isNotEmpty() && !viewModel.uiState.value.loading }
        val listed = viewModel.uiState.value.punches
        // Newest first, each with its sync status.
        assertEquals(listOf("p2", "p3", "p1"), listed.map { it.punchId })
        // localPunch stores every row as PENDING, which the app shows as Pendiente.
        assertEquals(listOf("Pendiente"), listed.map { ErrorMessages.syncStatusText(it.syncStatus) }.distinct())

        viewModel.uiState.value = viewModel.uiState.value.copy(employeeFilter = "emp-a")
        // Filtering runs on the already loaded list without a new query, so the result is checked
        // at once.
        viewModel.filterEmployees()
        assertEquals(listOf("p2", "p1"), viewModel.uiState.value.punches.map { it.punchId })

        // Invoking ViewModelActions with 0 starts the export of the list filtered above; it
        // finishes asynchronously, so the test waits for exportReady.
        ViewModelActions(viewModel, 0).invoke()
        waitUntil { viewModel.uiState.value.exportReady }
        assertEquals("fichajes", viewModel.uiState.value.exportKind)
        val file = viewModel.shareFile!!
        assertTrue(file.name.startsWith("fichajes_") && file.name.endsWith(".xlsx"))
        val rows = readSheet(file)
        assertEquals(listOf("Empleado", "Fecha y hora", "Tipo", "Estado", "Localización"), rows[0])
        // Only Ana's two punches appear, newest first, with dates as dd/MM/yyyy HH:mm:ss in Madrid
        // time; take(4) leaves out the location column.
        assertEquals(
            listOf(listOf("Ana García", "10/03/2026 16:00:00", "SALIDA", "Pendiente"), listOf("Ana García", "10/03/2026 08:00:00", "ENTRADA", "Pendiente")),
            rows.drop(1).map { it.take(4) },
        )
    }

    @Test
    fun sharingHandsTheFileUriToTheShareIntent() {
        // The file sits in an exports folder under the cache directory; its bytes are never read,
        // only the intent is checked.
        val file = File(context.cacheDir, "exports").apply { mkdirs() }.resolve("fichajes_prueba.xlsx")
        file.writeBytes(byteArrayOf(1, 2, 3))
        viewModel.shareFile = file
        // The page passes its activity, as LocalContext gives it.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShareFileAction(viewModel, activity, 0).invoke()
        // The action starts a chooser whose EXTRA_INTENT is the ACTION_SEND carrying the file's
        // URI as EXTRA_STREAM.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(viewModel.getShareUri(), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        // The shared URI is a content URI, not a file path.
        assertEquals("content", viewModel.getShareUri()!!.scheme)
    }

    @Test
    fun anEndBeforeTheStartIsRefused() {
        // The refusal is set synchronously as the error text, so no wait is needed.
        viewModel.validateAndSearch("2026-03-10", "2026-03-09")
        assertEquals("La fecha final no puede ser anterior a la inicial", viewModel.uiState.value.error)

        // The page's "Buscar" goes through DateRangeValidator with the same rule; one day is a valid range.
        val message = mutableStateOf<String?>(null)
        val uiState = mutableStateOf(viewModel.uiState.value)
        // DateRangeValidator takes the start and end fields as states and writes its refusal into
        // message; the same-day call below then clears it to null.
        DateRangeValidator(viewModel, mutableStateOf("2026-03-09"), mutableStateOf("2026-03-10"), message, uiState).invoke()
        assertEquals("La fecha final no puede ser anterior a la inicial", message.value)
        DateRangeValidator(viewModel, mutableStateOf("2026-03-10"), mutableStateOf("2026-03-10"), message, uiState).invoke()
        assertNull(message.value)
    }

    @Test
    fun aRangeRunsFromTheFirstDayToTheStartOfTheDayAfterTheLast() {
        // The start is midnight in Madrid and the end is the start of the next day, so an ordinary
        // day spans 24 h.
        val range = toInstantRange(day, day, madrid)
        assertEquals(day.atStartOfDay(madrid).toInstant(), range.startInclusive)
        assertEquals(Duration.ofHours(24), Duration.between(range.startInclusive, range.endExclusive))
        // The day the clocks go forward in Madrid has 23 hours.
        val spring = LocalDate.of(2026, 3, 29)
        val short = toInstantRange(spring, spring, madrid)
        assertEquals(Duration.ofHours(23), Duration.between(short.startInclusive, short.endExclusive))
    }

    @Test
    fun theFilterKeepsOneEmployeeOrAll() {
        val a = localPunch("p1", "emp-a", "Ana García", PunchType.ENTRADA, LocalDateTime.of(2026, 3, 10, 8, 0))
        val b = localPunch("p2", "emp-b", "Luis Pérez", PunchType.ENTRADA, LocalDateTime.of(2026, 3, 10, 9, 0))
        // Setting records directly skips the search, so the filter runs on exactly these rows in
        // this order.
        viewModel.records = listOf(b, a)
        viewModel.filterEmployees()
        // With no employee filter set, every row is kept in its given order.
        assertEquals(listOf(b, a), viewModel.uiState.value.punches)
        viewModel.uiState.value = viewModel.uiState.value.copy(employeeFilter = "emp-b")
        viewModel.filterEmployees()
        assertEquals(listOf(b), viewModel.uiState.value.punches)
        viewModel.uiState.value = viewModel.uiState.value.copy(employeeFilter = "nadie")
        viewModel.filterEmployees()
        // An id that matches no punch leaves an empty list.
        assertEquals(emptyList<PunchLocalEntity>(), viewModel.uiState.value.punches)
    }
}
