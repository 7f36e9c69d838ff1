/*
 * Card with a book cover, title and book name, plus one debounced callback on its container that
 * reports this view as the click source. It works like the listening card but has no play/pause
 * control or state.
 */
package gm.passion.app.ui.v2.main.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import gm.passion.app.R
import gm.passion.app.databinding.ViewContinueReadingV2Binding
import gm.passion.app.util.extensions.loadImage
import gm.passion.app.util.extensions.setDebouncingOnClickListener

class ContinueReadingV2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: ViewContinueReadingV2Binding = ViewContinueReadingV2Binding.inflate(LayoutInflater.from(context), this, true)

    fun setBookImage(bookImage: String?) {
        // Uses the same pixel size from thumb_small as the listening card, truncated to Int, with
        // 8 as the fallback when the lookup is null.
        val imageSize: Int = context?.resources?.getDimension(R.dimen.thumb_small)?.toInt() ?: 8
        binding.ivBookCover.loadImage(bookImage, imageSize)
    }

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }

    fun setBookName(bookName: String?) {
        binding.tvBookName.text = bookName
    }

    fun setOpenCallback(clickListener: OnClickListener?) {
        binding.containerContinueReading.setDebouncingOnClickListener { clickListener?.onClick(this) }
    }
}
