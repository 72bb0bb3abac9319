// Stand-in for an R8-merged draw-lambda wrapper (a lambda and a kind) under its R8 name.
package a2

class n0(val block: Any?, val kind: Int)
