// Stand-in for lifecycle's SavedStateHandle under its R8 name (b.f = its saved-state provider).
package androidx.lifecycle

class m0_2 {
    lateinit var b: Impl

    /** The handle implementation (f = its saved-state provider). */
    class Impl {
        @JvmField
        val f: Any? = null
    }
}
