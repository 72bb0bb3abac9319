/*
 * Keeps view-model saved-state bundles under one registry key. saveState combines the bundle kept
 * from restore with each handle's current bundle. restoreState takes this provider's entry from
 * the registry and merges it into memory. The handles holder is computed once, on first access, by
 * a kind-0 SupplierLambda over the store owner, and restoreState forces it at its end. The
 * restored flag makes restoreState merge only once until saveState clears it.
 */
package savedstate

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SupplierLambda
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.m0_2
import androidx.lifecycle.s0_2
import androidx.savedstate.SavedStateRegistry
import extras.BundleWriter

class SavedStateHandlesProvider(savedStateRegistry: SavedStateRegistry, viewModelStoreOwner: ViewModelStoreOwner) : SavedStateRegistry.SavedStateProvider {
    /**
     * Set by restoreState and cleared by saveState. While it is true, restoreState returns at
     * once.
     */
    @JvmField
    var restored = false

    @JvmField
    var restoredState: Bundle? = null

    @JvmField
    val registry: SavedStateRegistry = savedStateRegistry

    @JvmField
    val handlesLazy: Lazy<Any?> = lazy(SupplierLambda(viewModelStoreOwner, 0))

    override fun saveState(): Bundle {
        val result = bundleOf()
        val state = restoredState
        if (state != null) {
            // Restored entries are copied first, so a handle's current bundle replaces a stale
            // restored one under the same key.
            result.putAll(state)
        }
        val handles = (handlesLazy.value as s0_2).b
        for (entry in handles.entries) {
            val viewModelKey = entry.key as String
            val handleBundle = ((entry.value as m0_2).b.f as SavedStateRegistry.SavedStateProvider).saveState()
            // Empty handle bundles are skipped, which leaves any restored entry for that key in
            // place.
            if (!handleBundle.isEmpty) {
                BundleWriter.put(result, viewModelKey, handleBundle)
            }
        }
        // Cleared so that the next restoreState reads the registry again.
        restored = false
        return result
    }

    fun restoreState() {
        if (restored) return
        val state = registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider")
        val merged = bundleOf()
        val previous = restoredState
        if (previous != null) {
            merged.putAll(previous)
        }
        if (state != null) {
            // Consumed state is added after the previous bundle, so its keys win where both have
            // the same key.
            merged.putAll(state)
        }
        restoredState = merged
        restored = true
        // creates the handles holder eagerly
        handlesLazy.value
    }
}
