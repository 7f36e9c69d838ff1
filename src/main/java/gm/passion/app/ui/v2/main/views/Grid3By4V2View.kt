/*
 * A book cell view with the same setters and the same binding type as the two-by-five cell, but
 * built through inflateThreeByFour. Each setter writes one value into a bound child view, and the
 * click callback is wired onto the binding root.
 */
package gm.passion.app.ui.v2.main.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import gm.passion.app.R
import gm.passion.app.databinding.ViewGridTwoByFiveV2Binding
import gm.passion.app.ui.v2.views.covers.CellSizes
import gm.passion.app.util.extensions.getCoverImageUrlWithSize
import gm.passion.app.util.extensions.loadImage
import gm.passion.app.util.extensions.setDebouncingOnClickListener

class Grid3By4V2View(context: Context) : LinearLayout(context) {
    private val binding: ViewGridTwoByFiveV2Binding
    fun setGenre(genre: String?) {
        if (genre.isNullOrBlank()) {
            binding.tvGenre.visibility = INVISIBLE
        } else {
            binding.tvGenre.visibility = VISIBLE
        }
        binding.tvGenre.text = genre
    }

    fun setReadCount(count: String?) {
        binding.tvReadCount.text = context.getString(R.string.views_append, count)
    }

    fun setRating(rating: String?) {
        binding.tvRating.text = rating
    }

    fun setBookName(name: String?) {
        binding.tvBookName.text = name
    }

    fun setImage(url: String?) {
        // A null url is passed to loadImage as null. Otherwise the cover url is sized for the
        // small cell, and the corner radius is the book_corner dimension in pixels truncated to an
        // int (12.5 gives 12), or 0 when that lookup yields null.
        binding.ivBookCover.loadImage(url?.let { it.getCoverImageUrlWithSize(CellSizes.smallCellSize) }, context?.resources?.getDimension(R.dimen.book_corner)?.toInt() ?: 0)
    }

    fun setCallback(callback: View.OnClickListener?) {
        binding.root.setDebouncingOnClickListener {
            // The listener receives this view rather than the binding root, and a null callback
            // makes clicks do nothing.
            callback?.onClick(this@Grid3By4V2View)
        }
    }

    init {
        binding = ViewGridTwoByFiveV2Binding.inflateThreeByFour(LayoutInflater.from(context), this, true)
    }
}
