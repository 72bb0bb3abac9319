// Stand-in for DataStore's Data state under its R8 name (b = the value).
package x3

class d_2(@JvmField val b: Any?) : o0()
