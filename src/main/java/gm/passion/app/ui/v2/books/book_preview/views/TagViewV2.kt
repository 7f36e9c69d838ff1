/*
 * Shows a single clickable tag. The constructor inflates the tag layout, keeps its FrameLayout
 * root as the click target and binds the text view. The two setters update the tag text and the
 * debounced tap listener.
 */
package gm.passion.app.ui.v2.books.book_preview.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import gm.passion.app.R
import gm.passion.app.util.extensions.setDebouncingOnClickListener


class TagViewV2(ctx: Context) :
    FrameLayout(ctx, null, 0) {

    private val container: FrameLayout
    private val tv: TextView

    init {
        val view = LayoutInflater.from(ctx).inflate(R.layout.view_tag_v2, this, false)
        addView(view)
        // The root must be a FrameLayout, or the cast throws ClassCastException. Clicks are
        // attached to this inner root, not to the outer TagViewV2.
        container = view as FrameLayout
        tv = ViewBindings.findChildViewById<TextView>(view, R.id.tvTag)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTag))
    }

    /**
     * Sets click callback for this view
     */
    fun setCallback(onClickListener: OnClickListener?) {
        // The listener receives the inner container view. A null listener leaves taps with no
        // effect.
        container.setDebouncingOnClickListener { onClickListener?.onClick(it) }
    }

    /**
     * Sets tag text
     */
    fun setTagText(text: CharSequence?) {
        // Takes any CharSequence, so styled text keeps its spans. Null clears the tag.
        tv.text = text
    }
}
