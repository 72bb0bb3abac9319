// Stand-in for an R8-merged lambda of foundation's text-field pointer input (a gesture callback).
package b0

class k1_2(val value: p1_2, val kind: Int)
