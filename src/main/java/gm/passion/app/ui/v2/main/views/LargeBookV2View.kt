/*
 * A large book cell view that shows genre, read count, title and a cover sized for the large cell.
 * Click handling is attached to the book container only.
 */
package gm.passion.app.ui.v2.main.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import gm.passion.app.R
import gm.passion.app.databinding.ViewLargeBookV2Binding
import gm.passion.app.ui.v2.views.covers.CellSizes
import gm.passion.app.util.extensions.getCoverImageUrlWithSize
import gm.passion.app.util.extensions.loadImage
import gm.passion.app.util.extensions.setDebouncingOnClickListener

class LargeBookV2View(context: Context) : LinearLayout(context) {
    private val binding: ViewLargeBookV2Binding
    fun setGenre(genre: CharSequence?) {
        binding.tvGenre.text = genre
    }

    fun setReadCount(count: String?) {
        binding.tvReadCount.text = context.getString(R.string.views_append, count)
    }

    fun setBookName(name: CharSequence?) {
        binding.tvBookTitle.text = name
    }

    fun setImage(url: String?) {
        // The corner radius is book_corner in pixels truncated to an int, falling back to 0 when
        // the lookup yields null.
        binding.ivBook.loadImage(url?.let { it.getCoverImageUrlWithSize(CellSizes.largeCellSize) }, context?.resources?.getDimension(R.dimen.book_corner)?.toInt() ?: 0)
    }

    fun setCallback(callback: OnClickListener?) {
        // Only taps on bookContainer trigger the callback, which receives this whole view as the
        // clicked view.
        binding.bookContainer.setDebouncingOnClickListener { callback?.onClick(this@LargeBookV2View) }
    }

    init {

        binding = ViewLargeBookV2Binding.inflate(LayoutInflater.from(context), this, true)
    }
}
