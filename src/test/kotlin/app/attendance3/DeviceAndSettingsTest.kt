/*
 * Signs an admin in, enrolls this device and renames it, then checks the new name in both the
 * local device row and the Firestore document. Next it drives the settings page's handlers for
 * dark theme, automatic sync, manual sync and automatic punches. Those handlers launch view-model
 * tasks that write the settings store asynchronously. settingsWhere therefore idles the main
 * looper and polls the stored values until the expected change appears.
 */
package app.attendance3

import android.content.Intent
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.data.firebase.renameTerminal
import app.domain.Center
import app.settings.AdminSettings
import app.storage.ActionLambda
import com.elnetix.inosclock.InosClockApp
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The device page's rename and the settings that the settings page changes. */
@RunWith(RobolectricTestRunner::class)
class DeviceAndSettingsTest {
    private val app = ApplicationProvider.getApplicationContext<InosClockApp>()
    private val component = app.component

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the launched task and waits for the settings it writes. */
    private fun settingsWhere(predicate: (AdminSettings) -> Boolean): AdminSettings {
        // Up to 50 tries 100 ms apart, about five seconds in all. If the predicate never holds,
        // the last read is returned and the caller's assertion fails on it.
        repeat(50) {
            idle()
            val settings = runBlocking { component.settings.values.first() }
            if (predicate(settings)) return settings
            Thread.sleep(100)
        }
        return runBlocking { component.settings.values.first() }
    }

    @Test
    fun renameChangesTheNameLocallyAndInFirestore() = runBlocking {
        val admin = AdminViewModel(component)
        signInAdmin(admin, "admin@inosclock.test", "admin1234") {}
        // DeviceLinkCoroutine enrolls this device as a CENTRAL tablet in the demo centre.
        DeviceLinkCoroutine(admin, "Tablet 1", Center("centro-demo", "Centro principal", "Europe/Madrid"), "CENTRAL", null, "", {}).invoke()
        signInAdmin(admin, "admin@inosclock.test", "admin1234") {}
        // The stored enrollment is copied into uiState before the rename.
        admin.uiState.value = admin.uiState.value.copy(enrollment = component.database.deviceDao().getDevice())
        admin.renameTerminal("Tablet recepción")
        val local = component.database.deviceDao().getDevice()!!
        assertEquals("Tablet recepción", local.deviceName)
        // The remote check reads the document keyed by the local tablet id and compares its nombre
        // field.
        val remote = FirebaseFirestore.getInstance().collection("dispositivos").document(local.tabletId).get().await()
        assertEquals("Tablet recepción", remote.getString("nombre"))
        // A name made of one space is refused with the required-name message, so a blank name
        // counts as empty.
        val empty = runCatching { admin.renameTerminal(" ") }.exceptionOrNull()!!
        assertEquals("El nombre del dispositivo es obligatorio", empty.message)
    }

    @Test
    fun settingsPageActions() {
        // With a synchronous executor and the app's worker factory, work enqueued by syncNow is
        // registered as soon as the call returns.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setWorkerFactory(component.workerFactory).setExecutor(SynchronousExecutor()).build(),
        )
        val admin = AdminViewModel(component)
        // ViewModelActions kind 2 switches the dark theme on, which settingsWhere waits for.
        ViewModelActions(admin, 2).invoke()
        assertTrue(settingsWhere { it.darkTheme }.darkTheme)

        // Switching automatic sync off only asks for confirmation; the confirmation turns it off.
        val confirm = mutableStateOf<Any?>(false)
        InputChangeHandler(admin, confirm, 0).invoke(false)
        assertEquals(true, confirm.value)
        assertTrue(runBlocking { component.settings.values.first() }.autoSync)
        // AdminAction kind 2 is the dialog's confirmation, and it is what actually stores autoSync
        // as false.
        AdminAction(admin, confirm, 2).invoke()
        assertFalse(settingsWhere { !it.autoSync }.autoSync)

        admin.syncNow()
        idle()
        // syncNow leaves exactly one entry under the sync's unique work name.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("inosclock-punch-sync").get().size)

        // The automatic punches switch: without exact alarms it opens the system page and leaves the setting off.
        val opened = mutableListOf<Intent>()
        // This launcher records each intent it is given, so the test can read which system page
        // would have opened.
        val page = object : ActivityResultLauncher<Intent>() {
            override fun launch(input: Intent, options: ActivityOptionsCompat?) { opened += input }
            override fun unregister() {}
            override val contract get() = ActivityResultContracts.StartActivityForResult()
        }
        // setCanScheduleExactAlarms sets what AlarmManager reports to the handler about
        // exact-alarm permission.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        ActionLambda(admin, page, app, 15).invoke(true)
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", opened.single().action)
        assertFalse(runBlocking { component.settings.values.first() }.autoClock)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Once the permission is granted, the same call stores autoClock as true; the write is
        // asynchronous, hence settingsWhere.
        ActionLambda(admin, page, app, 15).invoke(true)
        assertTrue(settingsWhere { it.autoClock }.autoClock)
    }
}
