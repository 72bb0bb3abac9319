// Stand-in for a foundation scroll delta event (amount and reverse flag) under its R8 name.
package p

class s_2(val a: Float, val b: Boolean)
