// Stand-in for material3's LocalTypography (internal there).
package material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object TypographyLocals {
    val local: ProvidableCompositionLocal<TypeStyles> = staticCompositionLocalOf { TypeStyles() }
}
