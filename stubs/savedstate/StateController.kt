// Stand-in for savedstate's SavedStateRegistryController (its lifecycle observers).
package savedstate

class StateController {
    fun observers(): MutableList<Any?> = throw UnsupportedOperationException()
}
