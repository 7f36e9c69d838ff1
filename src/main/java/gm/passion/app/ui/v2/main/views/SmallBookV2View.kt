/*
 * Small book cell that inflates its layout into itself and gathers the cover image and title into
 * a hand-built ViewSmallBookV2Binding. It exposes setters for the cover, the title and a click
 * callback. setImage turns a raw cover source into a small-cell URL and hands it, together with a
 * corner dimension, to loadImage.
 */
package gm.passion.app.ui.v2.main.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import gm.passion.app.R
import gm.passion.app.databinding.ViewSmallBookV2Binding
import gm.passion.app.ui.v2.views.covers.CellSizes
import gm.passion.app.util.extensions.getCoverImageUrlWithSize
import gm.passion.app.util.extensions.loadImage
import gm.passion.app.util.extensions.setDebouncingOnClickListener

class SmallBookV2View constructor(
    context: Context
) : LinearLayout(context) {
    val binding: ViewSmallBookV2Binding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_small_book_v2, this, false)
        addView(view)
        val layout = view as LinearLayout
        val ivBook = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBook)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivBook))
        val tvBookTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvBookTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvBookTitle))
        // The inflated root is passed for both of the first two binding fields.
        binding = ViewSmallBookV2Binding(layout, layout, ivBook, tvBookTitle, 0)
    }

    fun setImage(imageSrc: String?) {
        // A null source stays null and is passed on as is; otherwise the URL is sized for
        // CellSizes.smallCellSize.
        val imageUrl = imageSrc?.let { it.getCoverImageUrlWithSize(CellSizes.smallCellSize) }
        // Falls back to 0 when no resources are available
        val dimension = context?.resources?.getDimension(R.dimen.book_corner)?.toInt() ?: 0
        binding.ivBook.loadImage(imageUrl, dimension)
    }

    fun setBookName(bookTitle: CharSequence?) {
        binding.tvBookTitle.text = bookTitle
    }

    fun setCallback(listener: OnClickListener?) {
        binding.bookContainer.setDebouncingOnClickListener {
            // Reports this outer view as the clicked view, not the inner container that received
            // the tap.
            listener?.onClick(this@SmallBookV2View)
        }
    }

}
