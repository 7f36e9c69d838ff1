package gm.passion.app.ui.v2.books.book_preview.views

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import gm.passion.app.databinding.ViewSmallBookV2Binding
import gm.passion.app.util.extensions.setDebouncingOnClickListener


class BpSubscriptionBannerView(ctx: Context) :
    LinearLayout(ctx, null, 0) {

    @JvmField
    val binding: ViewSmallBookV2Binding

    init {
        val view = LayoutInflater.from(ctx).inflate(2131558825, this, false)
        addView(view)
        val layout = view as LinearLayout
        val ivIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362665)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362665))
        val tvBookTitle = ViewBindings.findChildViewById<TextView>(view, 2131363554)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363554))
        binding = ViewSmallBookV2Binding(layout, layout, ivIcon, tvBookTitle, 1)
    }

    fun setText(text: SpannableString?) {
        // The SPANNABLE buffer keeps the spans of the given text. Null shows empty text.
        binding.tvBookTitle.setText(text, TextView.BufferType.SPANNABLE)
    }

    /**
     * Set onClickListener for clicking on this view
     */
    fun setCallback(cb: OnClickListener?) {
        // The whole banner root is the click target, and the listener receives it. A null callback
        // still consumes taps.
        binding.rootView.setDebouncingOnClickListener { cb?.onClick(it) }
    }
}
