package gm.passion.app.ui.v2.books.book_preview.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewbinding.ViewBindings

import com.facebook.shimmer.ShimmerFrameLayout

class BpShimmerSubscriptionBannerView(context: Context) :
    LinearLayout(context, null, 0) {

    /**
     * The shimmer starts as soon as the view is built, and nothing here stops it.
     */
    init {
        val view = LayoutInflater.from(context).inflate(2131558852, this, false)
        addView(view)
        val content = ViewBindings.findChildViewById<LinearLayout>(view, 2131362225)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362225))
        val ivIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362665)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362665))
        val placeholderFirst = ViewBindings.findChildViewById<View>(view, 2131363185)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363185))
        val placeholderSecond = ViewBindings.findChildViewById<View>(view, 2131363186)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363186))
        // The layout's root must be a ShimmerFrameLayout. The binding is local, so callers have no
        // handle to the children.
        val shimmerContainer = view as ShimmerFrameLayout
        // shimmerContainer is passed twice, as the root and as the view whose shimmer is started.
        shimmerContainer.startShimmer()
    }
}
