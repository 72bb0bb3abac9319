// Stand-in for foundation's Android edge-effect overscroll factory under an invented name.
package app.scroll

import android.content.Context
import androidx.compose.ui.unit.Density

class EdgeEffectFactory(val context: Context, val density: Density?, val color: Long, val padding: Any?)
