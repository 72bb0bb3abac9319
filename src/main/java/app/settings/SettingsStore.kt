/*
 * Persists the admin settings in a Preferences DataStore named settings and exposes them as a flow
 * of AdminSettings. Each setter writes its keys in one edit transaction. setAutoClock may also
 * record the moment automatic punching was switched on.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The delegate keeps one DataStore per process for this name. Opening a second DataStore on the
 * same file fails, so all access goes through this property.
 */
private val Context.settingsDataStore by preferencesDataStore(name = "settings")

/** The terminal's settings as the admin sets them. */
data class AdminSettings(
    val darkTheme: Boolean = false,
    val autoSync: Boolean = true,
    val autoClock: Boolean = false,
    // Earliest instant for scheduled punches: when automatic punches were switched on.
    val minimumMillis: Long = 0L,
)

/** Settings store on DataStore; [values] emits the current settings and every change. */
class SettingsStore(context: Context) {
    private val store = context.applicationContext.settingsDataStore

    // Missing keys fall back to the same defaults as AdminSettings. A fresh install therefore
    // reads darkTheme false, autoSync true, autoClock false and minimumMillis 0.
    val values: Flow<AdminSettings> = store.data.map { prefs ->
        AdminSettings(
            darkTheme = prefs[DARK_THEME] ?: false,
            autoSync = prefs[AUTO_SYNC] ?: true,
            autoClock = prefs[AUTO_CLOCK] ?: false,
            minimumMillis = prefs[MINIMUM_MILLIS] ?: 0L,
        )
    }

    suspend fun setDarkTheme(enabled: Boolean) {
        store.edit { it[DARK_THEME] = enabled }
    }

    suspend fun setAutoSync(enabled: Boolean) {
        store.edit { it[AUTO_SYNC] = enabled }
    }

    suspend fun setAutoClock(enabled: Boolean, nowMillis: Long) {
        store.edit {
            it[AUTO_CLOCK] = enabled
            // Only switching on stamps the minimum. Enabling at 1000 and later disabling leaves
            // minimumMillis at 1000 until the next enable overwrites it.
            if (enabled) it[MINIMUM_MILLIS] = nowMillis
        }
    }

    // These names are the stored identifiers, so renaming one loses the value already saved under
    // it.
    private companion object {
        val DARK_THEME = booleanPreferencesKey("dark_theme")
        val AUTO_SYNC = booleanPreferencesKey("auto_sync")
        val AUTO_CLOCK = booleanPreferencesKey("auto_clock")
        val MINIMUM_MILLIS = longPreferencesKey("minimum_millis")
    }
}
