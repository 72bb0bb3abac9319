// Stand-in for lifecycle's ViewModelStoreOwner under its R8 name.
package androidx.lifecycle

interface c1_2 : ViewModelStoreOwner
