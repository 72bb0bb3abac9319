// Stand-in for lifecycle's ViewModelStoreOwner under its R8 name, as the library copies use it.
package androidx.lifecycle

interface c1_2 : ViewModelStoreOwner {
    fun j(): Any?
}
