/*
 * Runs one clock-in end to end on an activated terminal. The seeded admin creates an employee with
 * a PIN, registers this device's uid in CENTRAL mode, and the device and its employees are synced
 * locally. ClockViewModel is then driven as the screen would drive it: select the employee, enter
 * the PIN, wait for canClockIn and punch ENTRADA. The test ends by waiting for the success message
 * and one pending punch.
 */
package app.attendance3

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.punch.error.EmployeeDetails
import app.punch.error.PunchType
import app.punch.error.WorkdayType
import com.elnetix.inosclock.InosClockApp
import java.time.DayOfWeek
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An employee of an activated terminal taps their name, types their PIN and clocks in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InosClockApp::class)
class TerminalTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun employeeClocksIn() {
        val component = ApplicationProvider.getApplicationContext<InosClockApp>().component
        runBlocking {
            // The admin of the seed data creates the employee with PIN 1234 and activates this device in CENTRAL mode.
            val admin = component.admin.signIn("admin@inosclock.test", "admin1234")
            val center = component.admin.getCenters(admin.companyId).first()
            val details = EmployeeDetails("Jacinta", "Ferrer", "", "12345678Z", WorkdayType.CONTINUA, "08:00-16:00", DayOfWeek.entries.toSet())
            component.admin.saveEmployee(admin.companyId, null, details, "1234".toCharArray(), true)
            val uid = component.deviceSync.getOrCreateTerminalUid()
            component.admin.registerDevice(uid, admin.companyId, center, "Terminal 1", "CENTRAL", null)
            component.deviceSync.syncDevice(uid)
            // The employee list below appears only after these syncs.
            component.deviceSync.syncDeviceEmployees()
        }
        // The terminal's own view model, as the terminal screen drives it: pick the employee, the PIN, ENTRADA.
        val terminal = ClockViewModel(component.punches, component.deviceSync, component.connectivity, component.location)
        // A collector in the view model's own scope keeps uiState subscribed while the test reads
        // its value.
        terminal.viewModelScope.launch { terminal.uiState.collect {} }
        // Polls up to 300 times with 100 ms sleeps, about 30 s, idling the main looper each time.
        fun until(condition: () -> Boolean) {
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                Thread.sleep(100)
            }
            throw AssertionError("timed out")
        }
        until { terminal.uiState.value.employees.any { it.firstName == "Jacinta" } }
        val employeeId = terminal.uiState.value.employees.first { it.firstName == "Jacinta" }.employeeId
        terminal.onEmployeeIdEntered(employeeId)
        terminal.pinState.value = "1234"
        // The PIN is written straight into pinState; the punch is attempted only once canClockIn
        // turns true.
        until { terminal.uiState.value.canClockIn }
        terminal.registerStamp(PunchType.ENTRADA)
        until { terminal.messageState.value?.startsWith("Entrada registrada correctamente") == true }
        // The new punch is not yet synced, so pending reaches 1.
        until { terminal.uiState.value.pending == 1 }
    }
}
