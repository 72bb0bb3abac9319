// Stand-in for an R8-merged placement lambda under an invented name (offset, kind, the measured child).
package app.spacing

import androidx.compose.ui.layout.Placeable

class OffsetPlacer(val offset: Int, val kind: Int, val placeable: Placeable)
