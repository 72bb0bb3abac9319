// Stand-in for the DisposableEffect result of navigation-compose's lifecycle-owner effect, as ActionClosure tag 1 returns it.
package app.navigation.compose

import androidx.compose.runtime.DisposableEffectResult

class OwnerDisposeResult : DisposableEffectResult {
    override fun dispose(): Unit = throw UnsupportedOperationException()
}
