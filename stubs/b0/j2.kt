// Stand-in for an R8-merged lambda of foundation's text-field pointer input (a wrapped gesture callback).
package b0

class j2(val handler: Any?, val kind: Int)
