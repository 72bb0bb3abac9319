// Stand-in for Compose UI's Measurable under its R8 name (e = measure).
package e2

interface o0 {
    fun e(constraints: Long): d1_2
}
