// Stand-in for the DisposableEffectResult of foundation's text-field input-session effect under its R8 name.
package app.core2

import androidx.compose.runtime.DisposableEffectResult

class l0_2 : DisposableEffectResult {
    override fun dispose() {
        throw UnsupportedOperationException()
    }
}
