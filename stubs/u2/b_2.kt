// Stand-in for Compose UI text's TypefaceSpan under its R8 name.
package u2

import android.graphics.Typeface
import android.text.style.MetricAffectingSpan
import android.text.TextPaint

class b_2(val typeface: Typeface, val kind: Int) : MetricAffectingSpan() {
    override fun updateMeasureState(paint: TextPaint) {}

    override fun updateDrawState(paint: TextPaint) {}
}
