// Stand-in for an R8-merged lambda of foundation's text-field pointer input (a gesture callback).
package b0

class x_2(val value: Any?, val kind: Int)
