// Adapter for foundation's rememberScrollState and verticalScroll, called with an explicit composer.
package scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * rememberScroll keeps ScrollState(0) with plain remember, unlike rememberScrollState, which saves
 * it across recreation.
 */
object Scrolling {
    fun rememberScroll(composer: Composer): ScrollState {
        var state = composer.rememberedValue()
        if (state === Composer.Empty) {
            state = ScrollState(0)
            composer.updateRememberedValue(state)
        }
        return state as ScrollState
    }

    fun scrollVertically(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
