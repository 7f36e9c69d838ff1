/*
 * Grid cell showing a cover image and a name, with one debounced click callback on its root.
 */
package gm.passion.app.ui.v2.main.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import gm.passion.app.databinding.ViewGenreGridV2Binding
import gm.passion.app.util.extensions.loadImage
import gm.passion.app.util.extensions.setDebouncingOnClickListener

class GenreGridV2View @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {
    private val binding: ViewGenreGridV2Binding = ViewGenreGridV2Binding.inflate(LayoutInflater.from(context), this, true)

    fun setCover(cover: String?) {
        // Passes 0 as the size, unlike the continue cards, which pass a size derived from a
        // dimension.
        binding.ivCover.loadImage(cover, 0)
    }

    fun setName(name: String?) {
        binding.tvName.text = name
    }

    fun setCallback(clickListener: OnClickListener?) {
        // Unlike the other views here, the listener receives the view handed to the debouncing
        // handler, not this cell.
        binding.root.setDebouncingOnClickListener { clickListener?.onClick(it) }
    }
}
