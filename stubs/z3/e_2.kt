// Stand-in for DataStore's SharedPreferencesView under its R8 name (a = the preferences, b = the keys to migrate, null = all).
package z3

import android.content.SharedPreferences

class e_2(@JvmField val a: SharedPreferences, @JvmField val b: Set<String>?)
