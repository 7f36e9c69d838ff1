package gm.passion.app.util.extensions

import android.content.Context
import android.view.View
import gm.passion.app.util.DebouncingOnClickListener
import kotlin.math.roundToInt

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Clicks go through [DebouncingOnClickListener]: after one is handled, clicks on every debounced
 * view are ignored for 500 ms.
 */
fun View.setDebouncingOnClickListener(onClick: (View) -> Unit) {
    setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) = onClick(v)
    })
}

fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density).roundToInt()

fun View.dpToPx(dp: Float): Int = context.dpToPx(dp)

fun Int.dpToPx(context: Context): Int = context.dpToPx(toFloat())

/** Sets the view's top margin in pixels (its layout params must be margin params). */
fun View.margin(topMargin: Float) {
    (layoutParams as android.view.ViewGroup.MarginLayoutParams).topMargin = topMargin.toInt()
    requestLayout()
}
