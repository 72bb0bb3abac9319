// Adapter for material3's contentColorFor under its R8 name, with colours packed as Java can hold them.
package app.ui

import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object i1_2 {
    /** LocalColorScheme (internal in material3), as a library copy reads it. */
    @JvmField
    val a: Any? = null

    @JvmStatic
    @Composable
    fun b(background: Long): Long = contentColorFor(Color(background.toULong())).value.toLong()
}
