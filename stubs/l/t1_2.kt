// Stand-in for animation-core Transition under its R8 name.
package l

class t1_2 {
    val i: MutableList<Any?> = mutableListOf()
    val j: MutableList<Any?> = mutableListOf()
}
