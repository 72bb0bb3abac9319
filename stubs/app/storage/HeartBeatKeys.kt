// Stand-in for the heartbeat preference keys and key name the Firebase heartbeat storage copy in ActionLambda reads.
package app.storage

import b4.e_2
import prefs.PrefKey

val HeartBeatStore.Companion.CAREER_STABILITY_PULSE: PrefKey
    get() = throw UnsupportedOperationException()

val HeartBeatStore.Companion.VITAL_SIGN_HISTORY: PrefKey
    get() = throw UnsupportedOperationException()

/** DataStore's Preferences.Key.name under its R8 name (field a). */
val e_2.name: String
    get() = a
