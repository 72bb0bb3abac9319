// Stand-in for lifecycle's Lifecycle.State under its R8 name.
package androidx.lifecycle

enum class p_2 {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
