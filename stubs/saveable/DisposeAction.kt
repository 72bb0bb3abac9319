// Stand-in for an R8-merged DisposableEffect result (saveable registry entry, lifecycle observer, navigator entry).
package saveable

import androidx.compose.runtime.DisposableEffectResult

class DisposeAction(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        throw UnsupportedOperationException()
    }
}
