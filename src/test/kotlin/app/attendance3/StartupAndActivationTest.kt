/*
 * Checks how the terminal decides its start screen and how an admin activates it, using the
 * component held by the running InosClockApp. loadTerminal reads the device record through
 * deviceSync and publishes NotActivated, DisabledState or ReadyState into a shared
 * MutableStateFlow. activate signs the seeded admin in and runs DeviceLinkCoroutine. The
 * assertions show that this writes the device both to the local database and to the dispositivos
 * collection.
 */
package app.attendance3

import androidx.test.core.app.ApplicationProvider
import app.domain.Center
import app.local.DeviceEnrollmentLocalEntity
import app.util.ErrorMessages
import com.elnetix.inosclock.InosClockApp
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start state and the activation, through the app's own graph and the Firebase replacement. */
@RunWith(RobolectricTestRunner::class)
class StartupAndActivationTest {
    private val component = ApplicationProvider.getApplicationContext<InosClockApp>().component
    /**
     * Starts at Loading; each loadTerminal call overwrites it.
     */
    private val state = MutableStateFlow<ScreenState>(ScreenState.Loading)

    @After
    fun online() {
        // Clears the offline switch set in startStates, so later tests run online.
        System.clearProperty("firebase.offline")
    }

    /**
     * A local enrollment for tabletId in CENTRAL mode; closed is the last argument.
     */
    private fun enrollment(tabletId: String, closed: Boolean = false) = DeviceEnrollmentLocalEntity(
        tabletId, "empresa-demo", "centro-demo", "Centro principal", "Europe/Madrid", "Empresa de prueba",
        "Recepción", true, 0L, "CENTRAL", null, closed,
    )

    /** Signs the seeded admin in and activates this device as CENTRAL under [name]. */
    private fun activate(name: String): AdminViewModel = runBlocking {
        val admin = AdminViewModel(component)
        signInAdmin(admin, "admin@inosclock.test", "admin1234") {}
        DeviceLinkCoroutine(admin, name, Center("centro-demo", "Centro principal", "Europe/Madrid"), "CENTRAL", null, "", {}).invoke()
        admin
    }

    @Test
    fun activationLinksTheDeviceAndTheNextStartFindsItReady() = runBlocking {
        activate("Tablet recepción")
        val local = component.database.deviceDao().getDevice()!!
        assertEquals("Tablet recepción", local.deviceName)
        val remote = FirebaseFirestore.getInstance().collection("dispositivos").document(local.tabletId).get().await()
        assertEquals("Tablet recepción", remote.getString("nombre"))
        loadTerminal(component.deviceSync, state)
        assertTrue(state.value is ReadyState)
    }

    @Test
    fun startStates() = runBlocking {
        loadTerminal(component.deviceSync, state)
        // With no device stored, the state is NotActivated with an empty text.
        assertEquals(NotActivated(""), state.value)

        component.database.deviceDao().upsert(enrollment("tablet-cerrada", closed = true))
        loadTerminal(component.deviceSync, state)
        // A closed enrollment is treated as not activated as well.
        assertEquals(NotActivated(""), state.value)

        activate("Tablet desactivada")
        val tabletId = component.database.deviceDao().getDevice()!!.tabletId
        // Setting activo to false on the remote document turns the next start into DisabledState.
        FirebaseFirestore.getInstance().collection("dispositivos").document(tabletId).update(mapOf("activo" to false)).await()
        loadTerminal(component.deviceSync, state)
        assertTrue(state.value is DisabledState)

        component.database.deviceDao().upsert(enrollment(tabletId))
        System.setProperty("firebase.offline", "true")
        loadTerminal(component.deviceSync, state)
        // With an open local enrollment and the firebase.offline property set, the start reports
        // that local record as ready, even though the remote document is inactive.
        assertEquals(ReadyState(enrollment(tabletId)), state.value)
    }

    @Test
    fun activationRefusals() = runBlocking {
        val admin = AdminViewModel(component)
        // signInAdmin throws on refusal; runCatching keeps the exception so its user message can
        // be checked.
        val wrongPassword = runCatching { signInAdmin(admin, "admin@inosclock.test", "mala", {}) }.exceptionOrNull()!!
        assertEquals("Correo o contraseña incorrectos", ErrorMessages.messageFor(wrongPassword))
        val notAdmin = runCatching { signInAdmin(admin, "usuario@inosclock.test", "usuario1234", {}) }.exceptionOrNull()!!
        assertEquals("La cuenta no dispone de permisos de administrador", ErrorMessages.messageFor(notAdmin))
        signInAdmin(admin, "admin@inosclock.test", "admin1234") {}
        val center = Center("centro-demo", "Centro principal", "Europe/Madrid")
        // A name of one space counts as blank and is refused.
        val noName = runCatching { DeviceLinkCoroutine(admin, " ", center, "CENTRAL", null, "", {}).invoke() }.exceptionOrNull()!!
        assertEquals("El nombre del dispositivo es obligatorio", ErrorMessages.messageFor(noName))
    }
}
