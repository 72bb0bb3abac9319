// Stand-in for foundation-layout's RowScope.weight(1f), which needs a row scope.
package layout

import androidx.compose.ui.Modifier

object Weights {
    fun fill(): Modifier = Modifier
}
