// Stand-in for foundation's Android edge-effect overscroll factory under an invented name.
package app.scroll

import android.content.Context
import app.unit.DensityInfo

class EdgeEffectFactory(val context: Context, val density: DensityInfo?, val color: Long, val padding: Any?)
