// Stand-in for DataStore's preference key factories.
package support

import prefs.PrefKey

object PrefKeys {
    fun stringSetKey(name: String): PrefKey = throw UnsupportedOperationException()
}
