// Stand-in for lifecycle's SavedStateHandleSupport helpers under an R8 name (f = the SavedStateHandlesVM of an owner).
package androidx.lifecycle

object p0_2 {
    @JvmStatic
    fun f(owner: ViewModelStoreOwner): Any? = throw UnsupportedOperationException()
}
