// Stand-in for savedstate's SavedStateRegistry.SavedStateProvider under an invented name.
package savedstate

interface StateProvider : androidx.savedstate.SavedStateRegistry.SavedStateProvider
