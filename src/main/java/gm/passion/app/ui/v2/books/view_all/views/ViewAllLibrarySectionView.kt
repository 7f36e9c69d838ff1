/*
 * Shows a library book as a medium cover cell with its name and an options button. Callers set the
 * cover and name, a click listener for the whole book, and a listener for the actions popup opened
 * from the options button.
 */
package gm.passion.app.ui.v2.books.view_all.views

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.PopupMenu
import gm.passion.app.R
import gm.passion.app.databinding.ViewLargeLibraryBookV2Binding
import gm.passion.app.ui.v2.views.covers.CellSizes
import gm.passion.app.util.extensions.getCoverImageUrlWithSize
import gm.passion.app.util.extensions.loadImage

class ViewAllLibrarySectionView(
    context: Context
) : LinearLayout(context, null, 0) {

    val binding: ViewLargeLibraryBookV2Binding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_large_library_book_v2, this, false)
        addView(view)
        binding = ViewLargeLibraryBookV2Binding.bind(view)
    }

    fun setImage(imageUrl: String?) {
        // A null URL stays null; otherwise the medium cell size is requested.
        binding.ivBook.loadImage(imageUrl?.let { it.getCoverImageUrlWithSize(CellSizes.mediumCellSize) }, context?.resources?.getDimension(R.dimen.dimen_0_2)?.toInt() ?: 0)
    }

    fun setCallback(callback: OnClickListener?) {
        binding.bookContainer.setOnClickListener(callback)
    }

    fun setMenuCallback(callback: MenuItem.OnMenuItemClickListener?) {
        // Each tap on the options button builds a new popup anchored to that button. A missing
        // callback makes every item click return false.
        binding.vgOptions.setOnClickListener { anchor ->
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
