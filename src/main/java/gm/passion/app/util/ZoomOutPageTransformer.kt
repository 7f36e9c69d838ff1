package gm.passion.app.util

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

class ZoomOutPageTransformer : ViewPager2.PageTransformer {
    private val MIN_SCALE = 0.85f;
    private val MIN_ALPHA = 0.7f;

    /**
     * Position is the page's offset from the centre in page widths: 0 is centred, -1 is one page
     * to the left and 1 is one page to the right.
     */
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height

        // Pages wholly outside [-1, 1] are hidden with alpha 0 rather than moved.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.alpha = 0f

        } else if (position <= 1) { // [-1,1]
            // Offset the page by the margins left by its scale
            val scaleFactor = max(MIN_SCALE, 1 - abs(position))
            val vertMargin = pageHeight * (1 - scaleFactor) / 2
            val horzMargin = pageWidth * (1 - scaleFactor) / 2
            view.translationX =
                if (position < 0) {
                    horzMargin - vertMargin / 2
                } else {
                    horzMargin + vertMargin / 2
                }

            // Apply the scale factor
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor

            // Fade the page relative to its offset from the centre.
            view.alpha = (MIN_ALPHA +
                    (1 - abs(position)) * (1 - MIN_ALPHA))

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.alpha = 0f
        }
    }
}
