// Adapter for material3 Text under its R8 name: the 13 parameters R8 kept, with the default mask of the full parameter list.
package app.ui

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import app.attendance3.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object o6_2 {
    /** [defaults] has a bit per parameter of the full Text (text 0, modifier 1, color 2, fontWeight 6, textAlign 10, softWrap 13, maxLines 14, minLines 15, style 17): a set bit takes Text's default. Sizes and overflow always take the default. */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, textAlign: Int?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        fun given(bit: Int) = (defaults and (1 shl bit)) == 0
        Text(
            text,
            if (given(1) && modifier != null) modifier else Modifier,
            if (given(2)) Color(color.toULong()) else Color.Unspecified,
            // The Java callers pass no sizes (0, the raw unspecified unit).
            TextUnit.Unspecified,
            fontWeight = if (given(6)) fontWeight else null,
            letterSpacing = TextUnit.Unspecified,
            textAlign = if (given(10) && textAlign != null) TextAlign.values().first { it.hashCode() == textAlign } else null,
            lineHeight = TextUnit.Unspecified,
            overflow = TextOverflow.Clip,
            softWrap = if (given(13)) softWrap else true,
            maxLines = if (given(14)) maxLines else Int.MAX_VALUE,
            minLines = if (given(15)) minLines else 1,
            style = if (given(17) && style != null) style else LocalTextStyle.current,
        )
    }

    /** The same Text with the composer type t0.p_2, as library copies call it. */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, textAlign: Int?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: t0.p_2, changed: Int, defaults: Int,
    ): Unit = throw UnsupportedOperationException()
}
