// Stand-in for SavedStateHandle's saved-state provider.
package state

interface HandleStateProvider {
    fun saveState(): android.os.Bundle
}
