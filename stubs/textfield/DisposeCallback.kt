// Stand-in for an R8-merged DisposableEffect result (here removing a back callback).
package textfield

import androidx.compose.runtime.DisposableEffectResult

class DisposeCallback(@JvmField val callback: Any?, @JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        throw UnsupportedOperationException()
    }
}
