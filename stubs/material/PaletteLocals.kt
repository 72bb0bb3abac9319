// Stand-in for material3's LocalColorScheme (internal there).
package material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object PaletteLocals {
    val local: ProvidableCompositionLocal<Palette> = staticCompositionLocalOf { Palette() }
}
