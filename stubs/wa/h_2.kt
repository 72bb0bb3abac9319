// Stand-in for kotlin.Pair under its R8 name (a = first, b = second).
package wa

class h_2(@JvmField val a: Any?, @JvmField val b: Any?)
