package gm.passion.app.ui.v2.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerMediumBooksView(
  context: Context
) : FrameLayout(context, null, 0) {
  init {
    val rootView = LayoutInflater.from(context).inflate(2131558853, this, false)
    addView(rootView)
    if (rootView == null) {
      throw NullPointerException("rootView")
    }
    // The inflated root must be a ShimmerFrameLayout or this cast throws.
    val shimmerLayout = rootView as ShimmerFrameLayout
    // Shimmer starts at construction and needs no bind call to run.
    shimmerLayout.startShimmer()
  }
}
