// Stand-in for lifecycle's SavedStateHandleSupport helpers under an R8 name (f = the SavedStateHandlesVM of an owner).
package androidx.lifecycle

object p0_2 {
    @JvmStatic
    fun f(owner: c1_2): Any? = throw UnsupportedOperationException()
}
