package app.attendance3

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.local.DeviceEnrollmentLocalEntity
import app.local.EmployeeLocalEntity
import app.punch.error.EmployeeDetails
import di.SingletonComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The admin creates, deactivates and deletes an employee through the employee page's actions. */
@RunWith(RobolectricTestRunner::class)
class EmployeeManagementTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val component = SingletonComponent(context)
    private val viewModel = AdminViewModel(component)

    /** Runs the main looper (view-model tasks) until [condition] holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for $what; state: ${viewModel.uiState.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun runTask(block: suspend () -> Unit) {
        var done = false
        viewModel.launchTask(block).invokeOnCompletion { done = true }
        waitFor("the task") { done }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> initial(employee: EmployeeLocalEntity?, index: Int) = EmployeeFieldInitializer(employee, index).invoke() as MutableState<T>

    /** Fills the form's states as the admin would (starting from [employee] when editing) and presses save (EmployeeSubmitAction). */
    private fun submitForm(name: String, pin: String, workdayType: String, schedule: String, employee: EmployeeLocalEntity? = null) {
        val firstName = initial<String>(employee, 0).apply { value = name }
        val surname1 = initial<String>(employee, 2).apply { value = "Prueba" }
        val surname2 = initial<String>(employee, 3)
        val dni = initial<String>(employee, 4).apply { value = "12345678z" }
        val type = initial<String>(employee, 5).apply { value = workdayType }
        val days = initial<List<Int>>(employee, 6)
        val active = initial<Boolean>(employee, 1)
        val pinState = mutableStateOf(pin)
        val confirmation = mutableStateOf(pin)
        var finished = false
        EmployeeSubmitAction(
            { id: Any?, details: Any?, newPin: Any?, isActive: Any? ->
                // The page passes the same call; the save runs as a view-model task.
                viewModel.saveEmployee(id as String?, details as EmployeeDetails, newPin as String?, isActive as Boolean) {}
                finished = true
            },
            employee, schedule, pinState, confirmation, firstName, surname1, surname2, dni, type, days, active,
        ).invoke()
        assertTrue(finished)
        // Both PIN fields are cleared on submit.
        assertEquals("", pinState.value)
        waitFor("the save") { !viewModel.uiState.value.loading }
    }

    private fun listed(name: String): EmployeeLocalEntity? = viewModel.uiState.value.employees.firstOrNull { it.name == name }

    @Test
    fun createDeactivateAndDeleteAnEmployee() {
        // The terminal is enrolled in the demo company, whose employees the list shows.
        runBlocking {
            component.database.deviceDao().upsert(
                DeviceEnrollmentLocalEntity("tablet-1", "empresa-demo", "centro-demo", "Centro principal", "Europe/Madrid",
                    "Empresa de prueba", "Tablet 1", true, 0L, "CENTRAL", null, false),
            )
        }
        runTask { signInAdmin(viewModel, "admin@inosclock.test", "admin1234") {} }
        assertEquals("empresa-demo", viewModel.uiState.value.session?.companyId)
        viewModel.watchEmployees()

        // A 3-digit PIN and a malformed schedule are refused with the app's messages.
        submitForm("Rita", "123", "CONTINUA", "09:00-17:00")
        assertEquals("El PIN debe contener exactamente cuatro dígitos", viewModel.uiState.value.error)
        submitForm("Rita", "1234", "CONTINUA", "25:00-17:00")
        assertEquals("Seleccione un horario válido", viewModel.uiState.value.error)

        // Two employees, one with a split day, are created and listed with their schedules.
        submitForm("Rita", "1234", "CONTINUA", "08:00-15:00")
        submitForm("Ana", "1234", "PARTIDA", "09:00-14:00 | 16:00-19:00")
        assertEquals(null, viewModel.uiState.value.error)
        waitFor("both in the list") { listed("Rita Prueba") != null && listed("Ana Prueba") != null }
        val created = listed("Ana Prueba")!!
        assertTrue(created.active)
        assertEquals("09:00-14:00 | 16:00-19:00", created.workSchedule)
        assertEquals("PARTIDA", created.workdayType)
        assertEquals("12345678Z", created.dni)

        // Editing the name keeps the employee and its PIN (a blank PIN sends none).
        submitForm("Anabel", "", "PARTIDA", created.workSchedule, created)
        waitFor("the new name") { listed("Anabel Prueba") != null }
        val ana = listed("Anabel Prueba")!!
        assertEquals(created.employeeId, ana.employeeId)
        assertEquals(created.pinHash, ana.pinHash)
        assertEquals(null, listed("Ana Prueba"))

        // Deactivation, confirmed in the dialog.
        val deactivating = mutableStateOf<Any?>(ana)
        EmployeeAction(viewModel, ana, deactivating, 0).invoke()
        assertEquals(null, deactivating.value)
        waitFor("Anabel inactive") { listed("Anabel Prueba")?.active == false }

        // Deletion: the trash button prepares a 3-digit code; a wrong code is refused.
        DeferredAction(viewModel, listed("Anabel Prueba")!!, 2).invoke()
        val deletion = viewModel.uiState.value.deletion!!
        assertTrue(deletion.code.matches(Regex("[0-9]{3}")))
        val wrong = ((deletion.code.toInt() + 1) % 1000).toString().padStart(3, '0')
        AdminAction(viewModel, mutableStateOf(wrong), 1).invoke()
        waitFor("the refused code") { !viewModel.uiState.value.loading && viewModel.uiState.value.error != null }
        assertEquals("El código de confirmación no coincide", viewModel.uiState.value.error)
        assertNotNull(listed("Anabel Prueba"))

        AdminAction(viewModel, mutableStateOf(deletion.code), 1).invoke()
        waitFor("Anabel removed") { !viewModel.uiState.value.loading && listed("Anabel Prueba") == null }
        assertEquals(null, viewModel.uiState.value.error)
        assertEquals(null, viewModel.uiState.value.deletion)
        val remote = component.firestore.collection("empresas").document("empresa-demo").collection("empleados").document(ana.employeeId).get()
        waitFor("the remote read") { remote.isComplete }
        assertFalse(remote.result.exists())
    }
}
