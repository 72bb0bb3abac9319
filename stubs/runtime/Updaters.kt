// Adapter for Compose runtime's Updater (set, the composite key hash, reconcile), whose mangled names Java cannot call.
package runtime

import androidx.compose.runtime.Composer
import kotlin.Unit

object Updaters {
    @JvmStatic
    fun <T, V> set(value: V, block: T.(V) -> Unit, composer: Composer) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    @JvmStatic
    fun <T> setKeyHash(composer: Composer, hash: Int, block: T.(Int) -> Unit) = set(hash, block, composer)

    @JvmStatic
    fun <T> reconcile(composer: Composer, block: T.() -> Unit) = composer.apply<Unit, T>(Unit) { this.block() }
}
