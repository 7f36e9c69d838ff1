/*
 * A large in-progress book view that shows title, cover, a progress bar or a finished label, and
 * an actions popup. setFinished chooses which of the bar and the label is shown. setMenuCallback
 * builds the popup from R.menu.v2_book_actions_menu, and setCallback handles taps on the book
 * container.
 */
package gm.passion.app.ui.v2.main.views

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.PopupMenu
import gm.passion.app.R
import gm.passion.app.databinding.ViewLargeProgressBookV2Binding
import gm.passion.app.ui.v2.views.covers.CellSizes
import gm.passion.app.util.extensions.getCoverImageUrlWithSize
import gm.passion.app.util.extensions.loadImage
import gm.passion.app.util.extensions.setDebouncingOnClickListener

class LargeProgressBookV2View(context: Context) : LinearLayout(context) {
    private val binding: ViewLargeProgressBookV2Binding
    fun setProgress(progress: Int?) {
        // A null progress is shown as 10 rather than left unchanged.
        binding.pbBookProgress.setProgress(progress ?: 10)
    }

    fun setBookName(name: CharSequence?) {
        binding.tvBookName.text = name
    }

    fun setCallback(callback: OnClickListener?) {
        binding.bookContainer.setDebouncingOnClickListener { callback?.onClick(this@LargeProgressBookV2View) }
    }

    fun setImage(url: String?) {
        binding.ivBook.loadImage(url?.let { it.getCoverImageUrlWithSize(CellSizes.largeCellSize) }, context?.resources?.getDimension(R.dimen.book_corner)?.toInt() ?: 0)
    }

    fun setFinished(finished: Boolean?) {
        // GONE removes the hidden view from layout, so the bar and the finished label take the
        // same slot. Null or false counts as not finished.
        if (finished == true) {
            binding.pbBookProgress.visibility = GONE
            binding.tvFinished.visibility = VISIBLE
        } else {
            binding.pbBookProgress.visibility = VISIBLE
            binding.tvFinished.visibility = GONE
        }
    }

    fun setMenuCallback(callback: MenuItem.OnMenuItemClickListener?) {
        // Every tap on vgProgress builds and shows a new PopupMenu anchored to the tapped view,
        // and each selected item goes to the callback.
        binding.vgProgress.setOnClickListener {
            PopupMenu(context, it).apply {
                inflate(R.menu.v2_book_actions_menu)

                setOnDismissListener { }

                // The menu item is always reported as handled
                setOnMenuItemClickListener { item ->
                    callback?.onMenuItemClick(item)
                    true
                }

                show()
            }
        }
    }

    init {

        binding = ViewLargeProgressBookV2Binding.inflate(LayoutInflater.from(context), this, true)
    }
}
