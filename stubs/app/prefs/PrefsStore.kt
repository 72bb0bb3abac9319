// Stand-in for DataStore's Preferences as read by SharedPreferencesMigration's check (SuspendWork k0, a library copy).
package app.prefs

import androidx.datastore.preferences.core.Preferences

interface PrefsStore {
    fun keys(): Map<Preferences.Key<*>, Any>
}
