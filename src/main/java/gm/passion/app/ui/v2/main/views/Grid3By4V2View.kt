package gm.passion.app.ui.v2.main.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import gm.passion.app.R
import gm.passion.app.databinding.ViewGridThreeByFourV2Binding
import gm.passion.app.ui.v2.views.covers.CellSizes
import io.sentry.DateUtils

/**
 * Each setter writes one bound field, so a recycled view shows stale data for any setter that is
 * skipped.
 */
class Grid3By4V2View(context: Context) : LinearLayout(context) {
    private val binding: ViewGridThreeByFourV2Binding
    fun setGenre(genre: String?) {
        if (genre.isNullOrBlank()) {
            // INVISIBLE, not GONE, so cells without a genre keep the same height as their
            // neighbours.
            binding.tvGenre.visibility = INVISIBLE
        } else {
            binding.tvGenre.visibility = VISIBLE
        }
        binding.tvGenre.text = genre
    }

    fun setReadCount(count: String?) {
        // A null count is still formatted into the string.
        binding.tvReadCount.text = context.getString(R.string.views_append, count)
    }

    fun setRating(rating: String?) {
        binding.tvRating.text = rating
    }

    fun setBookName(name: String?) {
        binding.tvBookName.text = name
    }

    fun setImage(url: String?) {
        DateUtils.loadImage(
            binding.ivBookCover,
            url?.let { DateUtils.getCoverImageUrlWithSize(it, CellSizes.smallCellSize) },
            context?.resources?.getDimension(R.dimen.book_corner)?.toInt() ?: 0
        )
    }

    fun setCallback(callback: View.OnClickListener?) {
        DateUtils.setDebouncingOnClickListener(binding.root) {
            // Reports this view as the clicked one. With a null callback, taps do nothing.
            callback?.onClick(this@Grid3By4V2View)
        }
    }

    init {
        binding = ViewGridThreeByFourV2Binding.inflate(LayoutInflater.from(context), this, true)
    }
}
