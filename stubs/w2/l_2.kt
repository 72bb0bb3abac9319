// Stand-in for Compose UI text's KeyboardType value class under its R8 name (a = the value).
package w2

class l_2(@JvmField val a: Int)
