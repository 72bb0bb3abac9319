// Plain stand-in for the R8-named ViewModelProvider.Factory, as the library copy in src/main/java/firestore/Helpers.kt uses it.
package androidx.lifecycle

interface y0_2
