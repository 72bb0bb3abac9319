// Stand-in for a foundation gesture coroutine body under its R8 name (b0.p0_2), only as DateRangeCoroutine's library case (mode 0) builds it.
package b0

class p0_2(val state: Any?, val target: Any?, val completion: Any?, val kind: Int)
