// Stand-in for DataStore's Preferences.Key under an invented name.
package prefs

class PrefKey(@JvmField val name: String)
