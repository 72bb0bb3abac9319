// Stand-in for DataStore's Preferences get-or-default read.
package prefutil

object PrefReader {
    fun getOrDefault(prefs: Any?, key: Any?, defaultValue: Any?): Any? = throw UnsupportedOperationException()
}
