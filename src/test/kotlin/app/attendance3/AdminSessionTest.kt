/*
 * Signs in the demo admin through signInAdmin, then advances the Robolectric main looper to test
 * the inactivity timeout, which runs on that looper's clock.
 */
package app.attendance3

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.elnetix.inosclock.InosClockApp
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The admin session opens for an admin and closes after five minutes without activity. */
@RunWith(RobolectricTestRunner::class)
class AdminSessionTest {
    private val component = ApplicationProvider.getApplicationContext<InosClockApp>().component

    @Test
    fun signInOpensTheSessionAndInactivityClosesIt() {
        val admin = AdminViewModel(component)
        runBlocking { signInAdmin(admin, "admin@inosclock.test", "admin1234") {} }
        assertEquals("empresa-demo", admin.uiState.value.session?.companyId)
        assertEquals(listOf("Centro principal"), admin.uiState.value.centers.map { it.name })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        // After 4 minutes restartTimer resets the countdown, so 4 more minutes (8 in total) still
        // leave the session open. Another 2 minutes make 6 since the restart, past the 5-minute
        // limit, and the session is gone.
        admin.restartTimer()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        assertNotNull(admin.uiState.value.session)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertNull(admin.uiState.value.session)
    }
}
