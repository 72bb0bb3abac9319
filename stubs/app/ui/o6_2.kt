// Adapter for material3 Text under its R8 name app.ui.o6_2.b, for Java callers (Text's inline-class parameters mangle its JVM name).
@file:JvmName("o6_2")

package app.ui

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** Text with the 13 parameters R8 kept; a set bit i of [default] means parameter i takes its default. */
fun b(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
    textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
    composer: Composer, changed: Int, default: Int,
) {
    val content: @Composable () -> Unit = {
        Text(
            text,
            modifier ?: Modifier,
            color = if (default and 4 != 0) Color.Unspecified else Color(color.toULong()),
            fontWeight = fontWeight,
            softWrap = if (default and 512 != 0) true else softWrap,
            maxLines = if (default and 1024 != 0) Int.MAX_VALUE else maxLines,
            minLines = if (default and 2048 != 0) 1 else minLines,
            style = style ?: LocalTextStyle.current,
        )
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}
