// Stand-in for an R8-merged lambda class (a kind) under its R8 name.
package r2

class x_2(val kind: Int)
