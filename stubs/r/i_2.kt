// Stand-in for foundation's MutableInteractionSource under its R8 name.
package r

import androidx.compose.foundation.interaction.MutableInteractionSource

interface i_2 : MutableInteractionSource {
    fun b(interaction: Any?) {}
}
