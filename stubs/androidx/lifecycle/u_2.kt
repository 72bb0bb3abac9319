// Stand-in for lifecycle's LifecycleOwner under its R8 name (l = its lifecycle, a = addObserver).
package androidx.lifecycle

interface u_2 {
    fun l(): LifecycleHandle

    /** The owner's Lifecycle. */
    interface LifecycleHandle {
        fun a(observer: Any?)
    }
}
