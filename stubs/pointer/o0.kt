// Stand-in for an R8-merged suspend lambda (reading the heartbeat DataStore) under its R8 name.
package pointer

class o0(val storage: Any?, val completion: Any?, val kind: Int)
