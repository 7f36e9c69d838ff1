/*
 * Shows the subscription banner as an icon with styled text, and reacts to taps. The constructor
 * inflates the banner layout and wraps its root, icon and text view in a ViewSmallBookV2Binding.
 * setText and setCallback then reach those views only through that public binding.
 */
package gm.passion.app.ui.v2.books.book_preview.views

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import gm.passion.app.R
import gm.passion.app.databinding.ViewSmallBookV2Binding
import gm.passion.app.util.extensions.setDebouncingOnClickListener


class BpSubscriptionBannerView(ctx: Context) :
    LinearLayout(ctx, null, 0) {

    @JvmField
    val binding: ViewSmallBookV2Binding

    init {
        val view = LayoutInflater.from(ctx).inflate(R.layout.view_bp_subscription_banner, this, false)
        addView(view)
        val layout = view as LinearLayout
        val ivIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.ivIcon)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivIcon))
        val tvBookTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvBannerText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvBannerText))
        // The root is passed for both layout arguments. The banner's tvBannerText fills the
        // tvBookTitle slot, so binding.tvBookTitle writes to tvBannerText.
        binding = ViewSmallBookV2Binding(layout, layout, ivIcon, tvBookTitle, 1)
    }

    fun setText(text: SpannableString?) {
        // BufferType.SPANNABLE keeps the SpannableString's spans, so its styling is shown. Null
        // clears the text.
        binding.tvBookTitle.setText(text, TextView.BufferType.SPANNABLE)
    }

    /**
     * Set onClickListener for clicking on this view
     */
    fun setCallback(cb: OnClickListener?) {
        // Taps anywhere on the banner root are debounced. The listener receives the root view, and
        // a null cb makes taps do nothing.
        binding.rootView.setDebouncingOnClickListener { cb?.onClick(it) }
    }
}
