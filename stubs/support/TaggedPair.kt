// Stand-in for an R8-merged pair class (first, second).
package support

class TaggedPair(val kind: Int, val first: Any?, val second: Any?)
