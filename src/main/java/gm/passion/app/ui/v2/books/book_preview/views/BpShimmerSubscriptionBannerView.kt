/*
 * Shows a loading placeholder for the subscription banner. The constructor inflates the shimmer
 * banner layout and checks that the content, icon and two placeholder views exist. It then starts
 * the shimmer animation on the layout root. There are no setters, so the look is fixed entirely by
 * the layout.
 */
package gm.passion.app.ui.v2.books.book_preview.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewbinding.ViewBindings

import com.facebook.shimmer.ShimmerFrameLayout
import gm.passion.app.R

class BpShimmerSubscriptionBannerView(context: Context) :
    LinearLayout(context, null, 0) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_bp_shimmer_subscription_banner, this, false)
        addView(view)
        // These lookups only confirm that the layout holds the views, and construction fails with
        // NullPointerException if one is missing. The references are not kept.
        val content = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bannerContent)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bannerContent))
        val ivIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.ivIcon)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivIcon))
        val placeholderFirst = ViewBindings.findChildViewById<View>(view, R.id.placeholderFirst)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.placeholderFirst))
        val placeholderSecond = ViewBindings.findChildViewById<View>(view, R.id.placeholderSecond)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.placeholderSecond))
        // The root must be a ShimmerFrameLayout, or the cast throws ClassCastException. Shimmer
        // starts as soon as the view is built, and nothing in this class stops it.
        val shimmerContainer = view as ShimmerFrameLayout
        shimmerContainer.startShimmer()
    }
}
