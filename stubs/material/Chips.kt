// Stand-in for material3's FilterChip called with an explicit composer.
package material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object Chips {
    fun chip(
        selected: Boolean, onClick: () -> Unit, label: @Composable () -> Unit, modifier: Any?, enabled: Boolean,
        leadingIcon: Any?, trailingIcon: Any?, shape: Any?, colors: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {}
}
