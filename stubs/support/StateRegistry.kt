// Stand-in for savedstate's SavedStateRegistry (consumeRestoredStateForKey).
package support

class StateRegistry {
    fun consumeRestoredState(key: String): android.os.Bundle? = throw UnsupportedOperationException()
}
