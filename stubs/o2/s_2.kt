// Stand-in for Compose ui semantics property keys under an R8 name.
package o2

object s_2 {
    val a: Any? = null
    val d: Any? = null
}
