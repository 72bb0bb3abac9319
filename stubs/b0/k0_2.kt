// Stand-in for an R8-merged DisposableEffect result class (a listener and a kind).
package b0

class k0_2(val listener: Any?, val kind: Int)
