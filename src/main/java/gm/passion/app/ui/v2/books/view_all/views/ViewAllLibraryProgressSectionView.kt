/*
 * Shows a book from the user's library with its cover, name and either a reading progress bar or a
 * finished label. After construction, callers fill the cover, name, progress and finished state
 * through the setters. They also attach a click listener for the book and a listener that receives
 * picks from a popup actions menu. setFinished decides which of the bar and the label is visible,
 * so progress set on a finished book stays hidden.
 */
package gm.passion.app.ui.v2.books.view_all.views

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import gm.passion.app.R
import gm.passion.app.databinding.ViewLargeProgressBookV2Binding
import gm.passion.app.ui.v2.views.covers.CellSizes
import gm.passion.app.util.extensions.getCoverImageUrlWithSize
import gm.passion.app.util.extensions.loadImage

class ViewAllLibraryProgressSectionView(
    context: Context
) : LinearLayout(context, null, 0) {

    val binding: ViewLargeProgressBookV2Binding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_large_progress_book_v2, this, false)
        addView(view)
        binding = ViewLargeProgressBookV2Binding.bind(view)
    }

    fun setImage(imageUrl: String?) {
        val url = imageUrl?.let { it.getCoverImageUrlWithSize(CellSizes.mediumCellSize) }
        // The dimension resource is converted to whole pixels, and 0 is used if it cannot be read.
        binding.ivBook.loadImage(url, context?.resources?.getDimension(R.dimen.dimen_0_2)?.toInt() ?: 0)
    }

    fun setFinished(finished: Boolean?) {
        // Only an explicit true counts as finished, so null or false shows the progress bar and
        // hides the label.
        if (finished == true) {
            binding.pbBookProgress.visibility = View.GONE
            binding.tvFinished.visibility = View.VISIBLE
        } else {
            binding.pbBookProgress.visibility = View.VISIBLE
            binding.tvFinished.visibility = View.GONE
        }
    }

    fun setProgress(progress: Int?) {
        // A missing progress falls back to 1 rather than 0: null shows 1, while 40 shows 40.
        binding.pbBookProgress.progress = progress ?: 1
    }

    fun setCallback(callback: OnClickListener?) {
        binding.bookContainer.setOnClickListener(callback)
    }

    fun setMenuCallback(callback: MenuItem.OnMenuItemClickListener?) {
        // Each tap on the progress area builds a new popup anchored to the tapped view. If no
        // callback was given, item clicks return false, so they are not reported as handled.
        binding.vgProgress.setOnClickListener { anchor ->
            PopupMenu(context, anchor).apply {
                inflate(R.menu.v2_book_actions_menu)
                setOnMenuItemClickListener { item -> callback?.onMenuItemClick(item) ?: false }
                setOnDismissListener { }
                show()
            }
        }
    }

    fun setBookName(name: CharSequence?) {
        binding.tvBookName.text = name
    }
}
