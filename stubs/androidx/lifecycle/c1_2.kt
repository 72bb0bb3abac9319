// Plain stand-in for the R8-named ViewModelStoreOwner, as the library copy in src/main/java/firestore/Helpers.kt uses it.
package androidx.lifecycle

interface c1_2 {
    fun j(): Any?
}
