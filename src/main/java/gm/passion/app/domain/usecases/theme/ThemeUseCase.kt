/*
 * Converts stored theme settings into Android resources and publishes the background color to
 * observers. The companion functions map the stored values to resources: font size numbers to
 * dimension pixels, font family names to typefaces, and background keys to color ints. Each
 * mapping falls back to a default when it gets an unknown value. getBackground combines the prefs
 * and toBackground, then posts the color to themeFlow.
 */
package gm.passion.app.domain.usecases.theme

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import gm.passion.app.R
import gm.passion.app.domain.persistence.ThemeConfigSharedPref
import gm.passion.app.util.SingleLiveEvent

class ThemeUseCase(val themePrefs: ThemeConfigSharedPref) {
    /**
     * Each pair is a writable SingleLiveEvent and the same object typed as read-only LiveData.
     */
    val themeFlow = SingleLiveEvent<Int>()
    val themeState: LiveData<Int> = themeFlow

    val fontFlow = SingleLiveEvent<Typeface?>()
    val fontState: LiveData<Typeface?> = fontFlow

    val fontSizeFlow = SingleLiveEvent<Float>()
    val fontSizeState: LiveData<Float> = fontSizeFlow

    /**
     * Reads the background key from the prefs passed as the argument, not from the constructor
     * property. postValue lets callers run this off the main thread.
     */
    fun getBackground(themePrefs: ThemeConfigSharedPref, context: Context) {
        val backgroundColor = toBackground(context, themePrefs.background)
        themeFlow.postValue(backgroundColor)
    }

    companion object {
        @JvmStatic
        fun toFontSize(fontSize: Int, context: Context): Float {
            return when (fontSize) {
                12 -> context.resources.getDimension(R.dimen.txt_font_size_12)
                14 -> context.resources.getDimension(R.dimen.txt_font_size_14)
                16 -> context.resources.getDimension(R.dimen.txt_font_size_16)
                18 -> context.resources.getDimension(R.dimen.txt_font_size_18)
                20 -> context.resources.getDimension(R.dimen.txt_font_size_20)
                22 -> context.resources.getDimension(R.dimen.txt_font_size_22)
                24 -> context.resources.getDimension(R.dimen.txt_font_size_24)
                else -> context.resources.getDimension(R.dimen.txt_font_size_18)
            }
        }

        @JvmStatic
        fun toTypeFace(context: Context, fontFamily: String): Typeface? {
            return when (fontFamily) {
                "arial" -> ResourcesCompat.getFont(context, R.font.arial)
                "georgia" -> ResourcesCompat.getFont(context, R.font.georgia)
                "gill_sans" -> ResourcesCompat.getFont(context, R.font.gill_sans)
                else -> ResourcesCompat.getFont(context, R.font.georgia)
            }
        }

        @JvmStatic
        fun toBackground(context: Context, bg: String): Int {
            return when (bg) {
                "bg_white" -> ContextCompat.getColor(context, R.color.white)
                "bg_yellow" -> ContextCompat.getColor(context, R.color.yellow)
                "bg_dark" -> ContextCompat.getColor(context, R.color.dark_bg)
                else -> ContextCompat.getColor(context, R.color.white)
            }
        }
    }
}
