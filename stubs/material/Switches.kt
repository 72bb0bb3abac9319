// Stand-in for material3's Switch called with an explicit composer.
package material

import androidx.compose.runtime.Composer

object Switches {
    fun toggle(checked: Boolean, onCheckedChange: (Any?) -> Unit, modifier: Any?, enabled: Boolean, colors: Any?, composer: Composer, changed: Int, defaults: Int) {}
}
