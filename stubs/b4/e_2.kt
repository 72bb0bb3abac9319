// Stand-in for DataStore Preferences.Key under its R8 name (a = name).
package b4

class e_2(@JvmField val a: String)
