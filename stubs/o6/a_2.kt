// Stand-in for a library interface under its R8 name (l = a boolean query).
package o6

interface a_2 {
    fun l(): Boolean
}
