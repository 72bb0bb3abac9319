// Stand-in for the heartbeat preference keys and key name the Firebase heartbeat storage copy in ActionLambda reads.
package app.storage

import b4.e_2
import prefs.PrefKey

/** The heartbeat count key (countKey) as a PrefKey. */
val HeartBeatStore.Companion.COUNT_PREF_KEY: PrefKey
    get() = throw UnsupportedOperationException()

/** The last stored date key (lastUsedDateKey) as a PrefKey. */
val HeartBeatStore.Companion.LAST_DATE_PREF_KEY: PrefKey
    get() = throw UnsupportedOperationException()

/** DataStore's Preferences.Key.name under its R8 name (field a). */
val e_2.name: String
    get() = a
