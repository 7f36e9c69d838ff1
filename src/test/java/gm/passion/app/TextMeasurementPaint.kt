package gm.passion.app

import android.graphics.Paint
import android.text.TextPaint
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.GraphicsShadowPicker
import org.robolectric.shadows.ShadowNativePaint
import org.robolectric.shadows.ShadowPaint
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * A TextView takes precomputed text only when the text's paint, a copy of its own, measures as its
 * own (`Paint.equalsForTextMeasurement`). Robolectric's legacy graphics keep a paint's text
 * settings, but a copy loses its text size and typeface and the native comparison answers false,
 * so every TextView refused the book page's title and summary. This copies them and compares the
 * text settings the legacy paint keeps. Under native graphics (the start screen's PNG) Robolectric's
 * native paint stays, as it measures and draws for real.
 */
@Implements(value = Paint::class, shadowPicker = TextMeasurementPaint.Picker::class)
open class TextMeasurementPaint : ShadowPaint() {
    @RealObject
    private lateinit var real: Paint

    @Implementation
    override fun __constructor__(otherPaint: Paint) {
        super.__constructor__(otherPaint)
        real.textSize = otherPaint.textSize
        real.typeface = otherPaint.typeface
    }

    /** Paint.set copies the paint's own fields, not the legacy shadow's text size and typeface. */
    @Implementation
    protected fun set(src: Paint) {
        reflector(PaintReflector::class.java, real).set(src)
        real.textSize = src.textSize
        real.typeface = src.typeface
    }

    @ForType(Paint::class)
    private interface PaintReflector {
        @Direct
        fun set(src: Paint)
    }

    @Implementation
    protected fun equalsForTextMeasurement(other: Paint): Boolean = with(real) {
        textSize == other.textSize && textScaleX == other.textScaleX && textSkewX == other.textSkewX &&
            letterSpacing == other.letterSpacing && wordSpacing == other.wordSpacing && flags == other.flags &&
            typeface == other.typeface && textLocales == other.textLocales &&
            fontFeatureSettings == other.fontFeatureSettings && fontVariationSettings == other.fontVariationSettings
    }

    class Picker : GraphicsShadowPicker<Any>(TextMeasurementPaint::class.java, ShadowNativePaint::class.java)
}

/**
 * The same for [TextPaint], whose instances would otherwise keep the plain shadow. Both are every
 * test's shadows (robolectric.properties): paints outlive a test (the text layout's cached lines
 * hold theirs), so a shadow set for one test class met paints of the plain one.
 */
@Implements(value = TextPaint::class, shadowPicker = TextMeasurementTextPaint.Picker::class)
class TextMeasurementTextPaint : TextMeasurementPaint() {
    /** Under native graphics a text paint has no shadow of its own: the native paint's serves it. */
    class Picker : GraphicsShadowPicker<Any>(TextMeasurementTextPaint::class.java, null)
}
