/*
 * Shows one book as a large cover cell with its title, genre and read count. The constructor
 * inflates the layout once and keeps its binding, and callers then fill each field and attach a
 * click listener to the book container.
 */
package gm.passion.app.ui.v2.books.view_all.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import gm.passion.app.R
import gm.passion.app.databinding.ViewLargeBookV2Binding
import gm.passion.app.ui.v2.views.covers.CellSizes
import gm.passion.app.util.extensions.getCoverImageUrlWithSize
import gm.passion.app.util.extensions.loadImage

class ViewAllGenreSectionView(
    context: Context
) :
    LinearLayout(context, null, 0) {

    val binding: ViewLargeBookV2Binding

    init {
        // The layout's root params resolve against this LinearLayout without attaching it, so the
        // single addView below attaches it exactly once.
        val view = LayoutInflater.from(context).inflate(R.layout.view_large_book_v2, this, false)
        addView(view)
        binding = ViewLargeBookV2Binding.bind(view)
    }

    fun setImage(imageUrl: String?) {
        // A null URL stays null; otherwise the large cell size is requested.
        binding.ivBook.loadImage(imageUrl?.let { it.getCoverImageUrlWithSize(CellSizes.largeCellSize) }, context?.resources?.getDimension(R.dimen.dimen_0_2)?.toInt() ?: 0)
    }

    fun setCallback(callback: OnClickListener?) {
        binding.bookContainer.setOnClickListener(callback)
    }

    fun setBookName(name: CharSequence?) {
        binding.tvBookTitle.text = name
    }

    fun setGenre(name: CharSequence?) {
        binding.tvGenre.text = name
    }

    fun setReadCount(count: String?) {
        binding.tvReadCount.text = context.getString(R.string.read_counts, count)
    }
}
