/*
 * A medium book cell view that shows only a title and a cover sized for the medium cell, with taps
 * on the book container reported as taps on this view.
 */
package gm.passion.app.ui.v2.main.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import gm.passion.app.R
import gm.passion.app.databinding.ViewMediumBookV2Binding
import gm.passion.app.ui.v2.views.covers.CellSizes
import gm.passion.app.util.extensions.getCoverImageUrlWithSize
import gm.passion.app.util.extensions.loadImage
import gm.passion.app.util.extensions.setDebouncingOnClickListener

class MediumBookV2View(context: Context) : LinearLayout(context) {
    private val binding: ViewMediumBookV2Binding
    fun setBookName(name: CharSequence?) {
        binding.tvBookTitle.text = name
    }

    fun setImage(url: String?) {
        // The corner radius comes from the image view's own resources, with no null fallback,
        // truncated from pixels to an int.
        binding.ivBook.loadImage(url?.let { it.getCoverImageUrlWithSize(CellSizes.mediumCellSize) }, binding.ivBook.resources.getDimension(R.dimen.book_corner).toInt())
    }

    fun setCallback(callback: OnClickListener?) {
        binding.bookContainer.setDebouncingOnClickListener { callback?.onClick(this@MediumBookV2View) }
    }

    init {

        binding = ViewMediumBookV2Binding.inflate(LayoutInflater.from(context), this, true)
    }
}
