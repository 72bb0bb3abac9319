/*
 * Builds a ClockViewModel from the application's component and runs SuspendWork kind 9 twice
 * against it. The first run has an EMPLEADO enrollment naming employee emp-a, and the second has
 * no enrollment record at all. The second run must leave the selection from the first run in
 * place.
 */
package app.core

import androidx.test.core.app.ApplicationProvider
import app.attendance3.ClockViewModel
import app.local.DeviceEnrollmentLocalEntity
import com.elnetix.inosclock.InosClockApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SuspendWork's last case (run here as kind 9) preselects the enrolled employee of an EMPLEADO device on the clock. */
@RunWith(RobolectricTestRunner::class)
class SuspendWorkTest {
    @Test
    fun theEnrolledEmployeeIsPreselectedAndAMissingRecordChangesNothing() {
        val component = ApplicationProvider.getApplicationContext<InosClockApp>().component
        val clock = ClockViewModel(component.punches, component.deviceSync, component.connectivity, component.location)
        val device = DeviceEnrollmentLocalEntity(
            "tablet-1", "empresa-demo", "centro-demo", "Centro", "Europe/Madrid", "Empresa", "Tablet 1", true, 0L, "EMPLEADO", "emp-a", false,
        )
        // runBlocking waits for the suspending run to finish, so the state read next already
        // reflects it.
        runBlocking { SuspendWork(9, device, clock).run() }
        assertEquals("emp-a", clock.employeeIdState.value)
        runBlocking { SuspendWork(9, null, clock).run() }
        assertEquals("emp-a", clock.employeeIdState.value)
    }
}
