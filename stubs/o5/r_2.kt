// Stand-in for an R8-merged static holder (w = read a preference with a default).
package o5

object r_2 {
    fun w(editor: b4.b_2, key: b4.e_2, default: Set<String>): Set<String> = default
}
