/*
 * Runs the privacy-policy action through ActionRunner on a Robolectric activity and checks both
 * outcomes. Either a VIEW intent is started and the message state is cleared, or, when no activity
 * can take the intent, a Spanish error is written into that state.
 */
package app.actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.attendance3.AdminViewModel
import com.google.firebase.FirebaseApp
import di.SingletonComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings page's privacy-policy link (ActionRunner kind 6): a VIEW intent, or a message when no browser opens it. */
@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyLinkTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Firebase is initialised on the application context before the view model is built from a new
     * SingletonComponent over that same context.
     */
    private fun viewModel(): AdminViewModel {
        FirebaseApp.initializeApp(context)
        return AdminViewModel(SingletonComponent(context))
    }

    @Test
    fun opensThePolicyInTheBrowser() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The message starts non-null, so the assertNull below shows that a successful launch
        // clears it rather than leaving it alone.
        val message = mutableStateOf<Any?>("anterior")
        ActionRunner(viewModel(), message, activity, 6).invoke()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://attendance.example/politica-privacidad", started.dataString)
        assertNull(message.value)
    }

    @Test
    fun withoutABrowserItSaysSo() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // checkActivities(true) makes the shadow application refuse intents that no registered
        // activity resolves, so startActivity fails the way it does when no browser is installed.
        shadowOf(activity.application).checkActivities(true)
        val message = mutableStateOf<Any?>(null)
        ActionRunner(viewModel(), message, activity, 6).invoke()
        assertEquals(
            "No se pudo abrir el navegador. Instale o habilite un navegador e int\u00e9ntelo de nuevo.",
            message.value,
        )
    }
}
