/*
 * Attaches the application's singleton component to MainActivity when the activity's context
 * arrives. The component is wrapped in an activity component whose retained part is null.
 */
package di

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.elnetix.inosclock.InosClockApp
import com.elnetix.inosclock.MainActivity
import core.ActivityComponentManagerHolder

/** Injects MainActivity once its context is available, before onCreate. */
class InjectorFactory(private val activity: MainActivity) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        // The injected flag makes a repeated callback do nothing.
        if (activity.injected) return
        // Throws ClassCastException if the application class is not InosClockApp.
        val app = context.applicationContext as InosClockApp
        activity.hiltInjector = ActivityComponentManagerHolder(ActivityComponentImpl(app.component, null))
        activity.injected = true
    }
}
