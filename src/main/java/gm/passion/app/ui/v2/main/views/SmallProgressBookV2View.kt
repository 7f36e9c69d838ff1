/*
 * Small book cell with a reading-progress bar that inflates its layout into itself and keeps the
 * container, cover, progress bar and title as fields, with a setter for each. Cover loading
 * follows SmallBookV2View: the URL is sized for the small cell and a truncated corner dimension is
 * passed to loadImage. Unlike that class, it keeps no binding object and wires clicks straight
 * onto the container.
 */
package gm.passion.app.ui.v2.main.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.progressindicator.LinearProgressIndicator
import gm.passion.app.R
import gm.passion.app.ui.v2.views.covers.CellSizes
import gm.passion.app.util.extensions.getCoverImageUrlWithSize
import gm.passion.app.util.extensions.loadImage

class SmallProgressBookV2View constructor(
    context: Context
) : LinearLayout(context) {
    private val bookContainer: LinearLayout
    private val ivBook: ImageView
    private val progressBar: LinearProgressIndicator
    private val tvBookTitle: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_small_progress_book_v2, this, false)
        addView(view)
        val layout = view as LinearLayout
        // The inflated root doubles as the click target for setCallback.
        bookContainer = layout
        ivBook = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBook)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivBook))
        progressBar = ViewBindings.findChildViewById<LinearProgressIndicator>(view, R.id.pbBookProgress)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pbBookProgress))
        // The title field is bound to the tvBookName id in this layout.
        tvBookTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvBookName)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvBookName))
    }

    fun setImage(imageSrc: String?) {
        val imageUrl = imageSrc?.let { it.getCoverImageUrlWithSize(CellSizes.smallCellSize) }
        // Falls back to 0 when no resources are available
        val dimension = context?.resources?.getDimension(R.dimen.book_corner)?.toInt() ?: 0
        ivBook.loadImage(imageUrl, dimension)
    }

    fun setBookName(bookTitle: CharSequence?) {
        tvBookTitle.text = bookTitle
    }

    fun setProgress(progress: Int?) {
        // A null progress shows 10 on the bar's scale rather than an empty bar.
        progressBar.progress = progress ?: 10
    }

    fun setCallback(listener: OnClickListener?) {
        // This is a plain setOnClickListener with no wrapper. A null listener clears the click
        // handler, and the listener receives the container view rather than this view.
        bookContainer.setOnClickListener(listener)
    }

}
