/*
 * Drives the whole update flow against a JDK HttpServer on 127.0.0.1. UpdateViewModel fetches the
 * info from the UPDATE_URL property, the Compose dialog shows it, and a click downloads the APK.
 * ApkUpdateVerifier then rejects the APK because the archive has no signature. The server and both
 * system properties are set before each test and removed after it. waitFor pumps the Robolectric
 * main looper because the view model's IO work resumes there.
 */
package app.update

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import app.storage.ServiceLocator
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Update info and an unsigned APK served from this machine, through the dialog to the failed check. */
@RunWith(RobolectricTestRunner::class)
class UpdateJobTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var server: HttpServer
    /**
     * Built once per test instance, so the bytes served and the bytes compared afterwards are the
     * same array.
     */
    private val apk = unsignedApk()

    @Before
    fun serve() {
        // Port 0 lets the system pick a free port; the real port is read back to build the origin.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val origin = "http://127.0.0.1:${server.address.port}"
        val info = """{"versionCode": 2, "versionName": "2.0", "releaseNotes": "Correcciones y mejoras",
            "downloadUrl": "$origin/releases/inosclock-2.apk"}"""
        server.createContext("/update.json") { exchange ->
            val body = info.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/releases/inosclock-2.apk") { exchange ->
            exchange.sendResponseHeaders(200, apk.size.toLong())
            exchange.responseBody.use { it.write(apk) }
        }
        // Serves the same info, but with the download address pointing to another host, which the
        // origin rule rejects.
        server.createContext("/bad.json") { exchange ->
            val body = info.replace(origin, "https://other.example").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The info address and the allowed origin both point at this server, so the download URL
        // inside the info passes checkDownloadUrl.
        System.setProperty(UpdateViewModel.UPDATE_URL, "$origin/update.json")
        System.setProperty(UpdateViewModel.UPDATE_ORIGIN, origin)
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty(UpdateViewModel.UPDATE_URL)
        System.clearProperty(UpdateViewModel.UPDATE_ORIGIN)
    }

    @Test
    fun offersDownloadsAndRejectsUnsignedApk() {
        val context = rule.activity.applicationContext
        val vm = UpdateViewModel(ServiceLocator(context), ApkUpdateVerifier(context))
        rule.setContent { showUpdateDialog(vm, true) }
        waitFor { vm.state.value.updateInfo != null }
        rule.onNodeWithText("Versión 2.0").assertExists()
        rule.onNodeWithText("Correcciones y mejoras").assertExists()

        // Installing from this app is not allowed yet: the file is prepared, then settings are asked for.
        rule.onNodeWithText("Actualizar").performClick()
        waitFor { vm.state.value.needsInstallPermission && !vm.state.value.inProgress }
        // The saved file must match the served bytes exactly, showing the whole body was written.
        assertArrayEquals(apk, vm.distribution.apkFile!!.readBytes())
        assertEquals(1f, vm.state.value.progress)
        rule.onNodeWithText("Abrir ajustes").performClick()
        rule.waitForIdle()
        // The settings screen is launched as an activity, which Robolectric records instead of
        // opening.
        val settings = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.action)

        // Back from settings with the permission: download again, the check fails, no installer opens.
        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        // Returning a result for the recorded settings intent, now with installs allowed, is what
        // leads to the second download.
        shadowOf(rule.activity).receiveResult(settings, Activity.RESULT_OK, null)
        val failed = "No se pudo preparar una actualización segura. Compruebe la conexión y vuelva a intentarlo."
        waitFor { vm.state.value.error == failed && !vm.state.value.inProgress }
        rule.onNodeWithText(failed).assertExists()
        rule.onNodeWithText("Actualizar").assertExists()
        // No installer activity was started after the failed check.
        assertNull(shadowOf(rule.activity).nextStartedActivity)
        // Calling the check directly on the kept file gives the underlying reason behind the
        // generic message.
        val error = assertThrows(IllegalStateException::class.java) {
            vm.distribution.verifyUpdate(vm.distribution.apkFile!!, vm.state.value.updateInfo!!)
        }
        assertEquals("Firma APK no válida", error.message)
    }

    @Test
    fun foreignDownloadAddressShowsNoDialog() {
        // Points the info URL at bad.json for this test only; stop() clears the property
        // afterwards.
        System.setProperty(UpdateViewModel.UPDATE_URL, System.getProperty(UpdateViewModel.UPDATE_URL).replace("update.json", "bad.json"))
        val context = rule.activity.applicationContext
        val vm = UpdateViewModel(ServiceLocator(context), ApkUpdateVerifier(context))
        rule.setContent { showUpdateDialog(vm, true) }
        // Waits until no child coroutine of the view model is active, meaning the fetch has ended,
        // then checks that nothing was offered.
        waitFor { vm.viewModelScope.coroutineContext.job.children.none { it.isActive } }
        assertNull(vm.state.value.updateInfo)
        rule.onNodeWithText("Versión 2.0").assertDoesNotExist()
    }

    /** Runs the main looper until [condition] holds; IO work resumes there. */
    private fun waitFor(condition: () -> Boolean) {
        // Ten seconds from now; each round idles the main looper and sleeps 20 ms so IO threads
        // can post back.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        rule.waitForIdle()
    }

    /**
     * A zip with a 64-byte zero manifest entry and a 300,000-byte classes.dex whose bytes cycle
     * through 0 to 250. It carries no signature, so verification fails.
     */
    private fun unsignedApk(): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(ZipEntry("AndroidManifest.xml"))
            zip.write(ByteArray(64))
            zip.putNextEntry(ZipEntry("classes.dex"))
            zip.write(ByteArray(300_000) { (it % 251).toByte() })
        }
        return bytes.toByteArray()
    }
}
