// Stand-in for an R8-merged DisposableEffect result class (kind and two captures).
package b0

class d2_2(val kind: Int, val first: Any?, val second: Any?)
