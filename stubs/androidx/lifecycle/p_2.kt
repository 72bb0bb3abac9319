// Plain stand-in for the R8-named Lifecycle.State, as the library copy in src/main/java/firestore/Helpers.kt passes it on.
package androidx.lifecycle

enum class p_2 {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED,
}
