// Stand-in for material3's HorizontalDivider, Button and TextButton called with an explicit composer.
package material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object Controls {
    fun divider(modifier: Any?, thickness: Float, color: Long, composer: Composer, changed: Int) {}

    /**
     * Draws nothing and never runs content, unlike material3's Button, which composes it.
     */
    fun button(
        onClick: () -> Unit, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, content: @Composable RowScope.() -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) {}

    fun textButton(
        onClick: () -> Unit, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        content: @Composable RowScope.() -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) {}
}
