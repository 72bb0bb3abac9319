// Plain stand-in for the R8-named HasDefaultViewModelProviderFactory, as the library copy in src/main/java/firestore/Helpers.kt uses it.
package androidx.lifecycle

interface k_2 {
    fun f(): y0_2

    fun g(): Any
}
