/*
 * Shows a book cover with like and share buttons for the book preview header. The constructor
 * inflates the header layout and binds the cover image and both buttons. setImage loads a cover
 * URL sized for the large cell. setLikeState swaps the like icon for one of three states. The two
 * callback setters hand their listeners straight to the buttons, with no debouncing, unlike the
 * other views in this package.
 */
package gm.passion.app.ui.v2.books.book_preview.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import gm.passion.app.R
import gm.passion.app.models.BookLikeViewState
import gm.passion.app.ui.v2.views.covers.CellSizes

import gm.passion.app.util.extensions.getCoverImageUrlWithSize
import gm.passion.app.util.extensions.loadImage

class BpHeaderView(context: Context) :
    LinearLayout(context, null, 0) {

    private val btnLike: ImageButton
    private val btnShare: ImageButton
    private val ivBook: ImageView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_bp_header, this, false)
        addView(view)
        btnLike = ViewBindings.findChildViewById<ImageButton>(view, R.id.btnLike)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnLike))
        btnShare = ViewBindings.findChildViewById<ImageButton>(view, R.id.btnShare)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnShare))
        ivBook = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBook)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivBook))
    }

    fun setImage(url: String?) {
        // A null url reaches loadImage as null. Otherwise the URL is rewritten for
        // CellSizes.largeCellSize. The second argument is the book_corner dimension in pixels, cut
        // down by toInt, so 8.6 becomes 8. It is 0 only when the context or its resources are
        // null.
        ivBook.loadImage(url?.let { it.getCoverImageUrlWithSize(CellSizes.largeCellSize) }, context?.resources?.getDimension(R.dimen.book_corner)?.toInt() ?: 0)
    }

    /** Like button state */
    @SuppressLint("ResourceType")
    fun setLikeState(state: BookLikeViewState?) = run {
        // Each known state maps to its own drawable. Null or any other value leaves the current
        // icon unchanged, and the function returns Unit.
        when(state) {
            BookLikeViewState.UNSPECIFIED -> btnLike.setImageDrawable(ContextCompat.getDrawable(btnLike.context, R.drawable.ic_like))
            BookLikeViewState.LIKED -> btnLike.setImageDrawable(ContextCompat.getDrawable(btnLike.context, R.drawable.ic_like_selected))
            BookLikeViewState.DISLIKED -> btnLike.setImageDrawable(ContextCompat.getDrawable(btnLike.context, R.drawable.ic_dislike_selected))
            else -> {}
        }
    }

    /**
     * Set like button callback
     */
    fun setLikeCallback(onClickListener: OnClickListener?) {
        // Clicks reach the listener directly and are not debounced. Passing null removes any
        // earlier listener.
        btnLike.setOnClickListener(onClickListener)
    }

    //Set share callback
    fun setShareCallback(onClickListener: OnClickListener?) {
        btnShare.setOnClickListener(onClickListener)
    }
}
