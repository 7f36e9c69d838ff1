/*
 * Placeholder view that inflates view_shimmer_medium_books into itself and starts its shimmer
 * animation as soon as it is constructed. The layout's root must be a ShimmerFrameLayout, or the
 * cast fails.
 */
package gm.passion.app.ui.v2.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import gm.passion.app.R

class ShimmerMediumBooksView(
  context: Context
) : FrameLayout(context, null, 0) {
  init {
    val rootView = LayoutInflater.from(context).inflate(R.layout.view_shimmer_medium_books, this, false)
    addView(rootView)
    if (rootView == null) {
      throw NullPointerException("rootView")
    }
    val shimmerLayout = rootView as ShimmerFrameLayout
    shimmerLayout.startShimmer()
  }
}
