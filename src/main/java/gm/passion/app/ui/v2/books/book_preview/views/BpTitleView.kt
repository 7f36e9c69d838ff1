/*
 * Shows a book's title, author, genre, read count and a bookmark toggle in the preview. The
 * constructor inflates the title layout and binds the views that the setters later change, and
 * each setter updates one of them independently. setAutoSizeHeight fixes the title's height from a
 * line count, and setBookName precomputes the title's text layout with the title's own metrics.
 * Author taps on the name and on the vgContainer group both go to one listener. The companion's
 * defaultStyle gives a 162 dp height and full width.
 */
package gm.passion.app.ui.v2.books.book_preview.views


import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBindings

import com.airbnb.paris.ExtendableStyleBuilder
import com.airbnb.paris.extensions.layoutHeightDp
import com.airbnb.paris.extensions.layoutWidth
import com.airbnb.paris.styles.Style
import gm.passion.app.R
import gm.passion.app.util.extensions.dpToPx
import gm.passion.app.util.extensions.setDebouncingOnClickListener


class BpTitleView(ctx: Context) :
    FrameLayout(ctx, null, 0) {

    private val btBookmark: ImageView
    private val tvAuthorName: AppCompatTextView
    private val tvTitle: AppCompatTextView
    private val tvGenre: TextView
    private val tvReads: TextView
    private val container: LinearLayout

    init {
        // The layout is inflated unattached and then added, so its root becomes this FrameLayout's
        // only child. Each lookup below searches inside that root and throws NullPointerException
        // naming the missing resource.
        val view = LayoutInflater.from(ctx).inflate(R.layout.view_bp_title, this, false)
        addView(view)
        btBookmark = ViewBindings.findChildViewById<ImageView>(view, R.id.btBookmark)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btBookmark))
        tvAuthorName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvAuthorName)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvAuthorName))
        tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvBookTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvBookTitle))
        val divider = ViewBindings.findChildViewById<View>(view, R.id.vDivider)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vDivider))
        tvGenre = ViewBindings.findChildViewById<TextView>(view, R.id.tvGenre)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvGenre))
        tvReads = ViewBindings.findChildViewById<TextView>(view, R.id.tvReads)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvReads))
        container = ViewBindings.findChildViewById<LinearLayout>(view, R.id.vgContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vgContainer))
        val vgInfo = ViewBindings.findChildViewById<LinearLayout>(view, R.id.vgInfo)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vgInfo))
    }

    /**
     * Set title for this view
     */
    fun setBookName(text: String?) {
        // A null name keeps the previous title, unlike the other text setters here, which clear
        // their text on null.
        text?.let {
            // The text metrics params are read from tvTitle at call time, so the text is measured
            // with the title's font, size and line breaking as they stand when the name is set.
            tvTitle.text = PrecomputedTextCompat.create(text,
                TextViewCompat.getTextMetricsParams(tvTitle)
            )
        }
    }

    /**
     * Set author name for this view
     */
    fun setAuthorName(text: String?) {
        tvAuthorName.text = text
    }

    fun setAutoSizeHeight(lineCount: Int?) {
        // 1 line gives 50 dp and 2 lines give 100 dp. Null, 0 and 3 or more give 60 dp, so
        // lineCount 3 yields a shorter title than 2. Values are converted to pixels with dpToPx.
        when(lineCount) {
            1 -> tvTitle.height = tvTitle.context.dpToPx(50f)
            2 -> tvTitle.height = tvTitle.context.dpToPx(100f)
            else -> tvTitle.height = tvTitle.context.dpToPx(60f)
        }
    }

    /**
     * Sets genre text
     */
    fun setBookGenre(text: String?) {
        tvGenre.text = text
    }

    /**
     * Sets bookmark image
     */
    fun setBookMarkImage(isBookmarked: Boolean?) {
        // Only true selects the bookmarked icon. False and null both show the plain bookmark icon.
        if (isBookmarked == true)
            btBookmark.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_bookmarked))
        else
            btBookmark.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_bookmark))
    }

    /**
     * Sets callback for clicking on bookmark image
     */
    fun setBookMarkCallback(onClickListener: OnClickListener?) {
        // Taps are debounced, and the listener receives the image view. A null listener makes taps
        // do nothing.
        btBookmark.setDebouncingOnClickListener { onClickListener?.onClick(it) }
    }

    /**
     * Sets callback for clicking on author layout (both author name and info block)
     */
    fun setAuthorClickCallback(onClickListener: OnClickListener?) {
        // The author name and the container forward to the same listener, each passing the view
        // that was tapped, so the listener can tell them apart.
        tvAuthorName.setDebouncingOnClickListener { onClickListener?.onClick(it) }
        container.setDebouncingOnClickListener { onClickListener?.onClick(it) }
    }

    fun setReadsCount(readsCount: String?) {
        // The count arrives as text, so any number formatting is done by the caller. Null clears
        // it.
        tvReads.text = readsCount
    }

    companion object {
        @SuppressLint("RestrictedApi")
        @JvmField
        val defaultStyle: Style = ExtendableStyleBuilder<View>().let { builder ->
            builder.layoutHeightDp(162)
            builder.layoutWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            builder.build()
        }
    }
}
