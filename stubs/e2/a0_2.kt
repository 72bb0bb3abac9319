// Stand-in for Compose UI's LayoutModifier under its R8 name (b = measure).
package e2

interface a0_2 {
    fun b(scope: r0_2, measurable: o0, constraints: Long): q0_2
}
