/*
 * Text span that sets a given typeface for both drawing and measuring text, faking bold or italic
 * on the paint when the old typeface had that style and the new one lacks it.
 */
package gm.passion.app.ui.v2.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(val typeface: Typeface) : MetricAffectingSpan() {

    fun apply(paint: Paint) {
        val oldStyle = paint.typeface?.style ?: 0
        // An old BOLD_ITALIC with a new ITALIC typeface gives toAdd = BOLD, so only bold is faked.
        val toAdd = oldStyle and typeface.style.inv()
        if (toAdd and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (toAdd and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = typeface
    }

    override fun updateDrawState(drawState: TextPaint) {
        apply(drawState)
    }

    override fun updateMeasureState(paint: TextPaint) {
        apply(paint)
    }
}
