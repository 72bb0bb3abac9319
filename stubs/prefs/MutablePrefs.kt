// Stand-in for DataStore's MutablePreferences under an invented name (asMap, set).
package prefs

import b4.b_2

class MutablePrefs : b_2() {
    fun asMap(): Map<Any?, Any?> = throw UnsupportedOperationException()

    fun set(key: PrefKey, value: Any?) {
        throw UnsupportedOperationException()
    }
}
