/*
 * Renders AdminPageContent with an admin session and one punch stored for today. It drives the
 * punches page (kind 2) through search and Excel export, then switches the same composition to the
 * hours page (kind 0). The page kind is held in a mutable int state, so changing it recomposes the
 * content without calling setContent again.
 */
package app.attendance3

import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.domain.AdminUser
import app.punch.error.PunchType
import com.google.firebase.FirebaseApp
import di.SingletonComponent
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Fichajes (kind 2) and Horas (kind 0) admin pages: search, list, export result, report. */
@RunWith(RobolectricTestRunner::class)
class AdminPagesTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun punchesPageListsAndExportsAndHoursPageReports() {
        val context: Context = ApplicationProvider.getApplicationContext()
        FirebaseApp.initializeApp(context)
        val viewModel = AdminViewModel(SingletonComponent(context))
        // The session is put straight into uiState, so no sign-in takes place and the admin and
        // company ids are used as given.
        viewModel.uiState.value = viewModel.uiState.value.copy(session = AdminUser("admin-demo", "empresa-demo"))
        // The punch is dated 00:05 today, so it falls inside the default range whatever time the
        // test runs.
        runBlocking { viewModel.database.punchDao().insert(localPunch("p1", "emp-a", "Ana García", PunchType.ENTRADA, LocalDate.now().atTime(0, 5))) }
        val kind = mutableIntStateOf(2)
        compose.setContent { AdminPageContent(kind.intValue, null, viewModel).invoke(currentComposer, 0) }

        // The range defaults to today.
        compose.onNodeWithText("Buscar").performClick()
        // The search completes asynchronously, so the test waits up to ten seconds for the row to
        // appear.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Ana García").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Pendiente").assertExists()
        compose.onNodeWithText("Empleado: TODOS").assertExists()
        compose.onNodeWithText("Exportar").performClick()
        // Export ends in a result dialog with share and download buttons; closing it returns to
        // the page before the kind is changed.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Excel generado").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Compartir").assertExists()
        compose.onNodeWithText("Descargar").assertExists()
        compose.onNodeWithText("Cerrar").performClick()

        kind.intValue = 0
        compose.onNodeWithText("Horas trabajadas").assertExists()
        compose.onNodeWithText("Consultar").performClick()
        // The report (or its empty state) comes with its "Exportar" button.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Exportar").fetchSemanticsNodes().isNotEmpty() }
    }
}
