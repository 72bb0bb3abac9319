// Stand-in for material3's ColorScheme, with the muted text colour as a packed Color value.
package material

import androidx.compose.ui.graphics.Color

class Palette(val mutedText: Long = Color.Gray.value.toLong())
