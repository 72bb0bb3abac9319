// Stand-in for Compose ui semantics helpers (role setters) under an R8 name.
package o2

object u_2 {
    fun c(receiver: w_2, role: Int) {}
}
