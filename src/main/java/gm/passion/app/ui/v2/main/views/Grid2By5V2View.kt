/*
 * A book cell view that inflates its layout into itself and forwards each setter's value to one
 * bound child: genre, read count, rating, title, cover image and click callback. Callers set each
 * field separately, and every setter may be called once the constructor returns.
 */
package gm.passion.app.ui.v2.main.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import gm.passion.app.R
import gm.passion.app.databinding.ViewGridTwoByFiveV2Binding
import gm.passion.app.ui.v2.views.covers.CellSizes
import gm.passion.app.util.extensions.getCoverImageUrlWithSize
import gm.passion.app.util.extensions.loadImage
import gm.passion.app.util.extensions.setDebouncingOnClickListener

class Grid2By5V2View(context: Context) : LinearLayout(context) {
    private val binding: ViewGridTwoByFiveV2Binding
    fun setGenre(genre: String?) {
        // A null or blank genre makes the label INVISIBLE, not GONE, so it keeps its space and
        // neighbouring views don't shift; the text is still assigned in both cases.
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
        binding.ivBookCover.loadImage(url?.let { it.getCoverImageUrlWithSize(CellSizes.smallCellSize) }, context?.resources?.getDimension(R.dimen.book_corner)?.toInt() ?: 0)
    }

    fun setCallback(callback: OnClickListener?) {
        binding.root.setDebouncingOnClickListener {
            callback?.onClick(this@Grid2By5V2View)
        }
    }

    init {
        // attachToRoot is true, so the inflated children are added directly under this
        // LinearLayout.
        binding = ViewGridTwoByFiveV2Binding.inflate(LayoutInflater.from(context), this, true)
    }
}
