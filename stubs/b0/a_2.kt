// Stand-in for an R8-merged lambda of foundation's text-field pointer input (a wrapped gesture callback).
package b0

class a_2(val runner: Any?, val kind: Int)
