// Stand-in for an R8-merged suspend lambda (reading one heartbeat preference) under an R8 name.
package app.core2

class p0_2(val storage: Any?, val key: Any?, val completion: Any?, val kind: Int)
