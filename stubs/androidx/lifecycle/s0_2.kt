// Stand-in for lifecycle's SavedStateHandlesVM under its R8 name (b = the handles by key).
package androidx.lifecycle

class s0_2 {
    @JvmField
    val b: Map<Any?, Any?> = LinkedHashMap()
}
