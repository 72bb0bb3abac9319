// Stand-in for DataStore's Final state under its R8 name (b = the final exception).
package x3

class j_2(@JvmField val b: Throwable) : o0()
