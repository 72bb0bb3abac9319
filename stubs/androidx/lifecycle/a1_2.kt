// Plain stand-in for the R8-named ViewModelProvider, as the library copy in src/main/java/firestore/Helpers.kt builds it.
package androidx.lifecycle

class a1_2(val store: Any?, val factory: y0_2, val extras: Any)
