// Stand-in for fragment's LaunchedFragmentInfo under its R8 name (a = who).
package f4

class w_2(@JvmField val a: String?)
