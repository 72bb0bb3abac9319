// Stand-in for Compose ui SemanticsActions keys under an R8 name.
package o2

object k_2 {
    val b: Any? = null
}
