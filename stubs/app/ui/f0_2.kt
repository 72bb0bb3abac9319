// Adapter for material3's CardColors under its R8 name, with colours packed as Java can hold them (Color's members mangle their JVM names).
package app.ui

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object f0_2 {
    /** Color.Unspecified, packed. */
    @JvmField
    val UNSPECIFIED: Long = Color.Unspecified.value.toLong()

    @JvmStatic
    fun create(container: Long, content: Long, disabledContainer: Long, disabledContent: Long) =
        CardColors(color(container), color(content), color(disabledContainer), color(disabledContent))

    /** The default card colours of the theme. */
    @JvmStatic
    @Composable
    fun defaults(): CardColors = CardDefaults.cardColors()

    @JvmStatic
    fun a(colors: CardColors): Long = colors.containerColor.value.toLong()

    @JvmStatic
    fun b(colors: CardColors): Long = colors.contentColor.value.toLong()

    @JvmStatic
    fun c(colors: CardColors): Long = colors.disabledContainerColor.value.toLong()

    @JvmStatic
    fun d(colors: CardColors): Long = colors.disabledContentColor.value.toLong()

    /** The colour with the given alpha. */
    @JvmStatic
    fun copy(alpha: Float, color: Long): Long = color(color).copy(alpha = alpha).value.toLong()

    private fun color(packed: Long) = Color(packed.toULong())
}
