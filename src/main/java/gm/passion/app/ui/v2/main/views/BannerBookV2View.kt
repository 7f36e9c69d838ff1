/*
 * Custom LinearLayout that inflates a banner layout into itself and exposes separate setters for a
 * cover image, a title, an info line and a click callback. The image setter turns the given value
 * into a banner-sized cover URL and hands it to Glide. The click callback goes on the inner book
 * container and reports this banner view as the click source.
 */
package gm.passion.app.ui.v2.main.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import gm.passion.app.databinding.ViewBannerBookV2Binding
import gm.passion.app.ui.v2.views.covers.CellSizes
import gm.passion.app.util.extensions.getCoverImageUrlWithSize
import gm.passion.app.util.extensions.setDebouncingOnClickListener

class BannerBookV2View @JvmOverloads constructor(context: Context) : LinearLayout(context) {
    private val binding: ViewBannerBookV2Binding =
        ViewBannerBookV2Binding.inflate(LayoutInflater.from(context), this, true)

    fun setImage(image: String?) {
        // A null image gives a null URL, which is still passed to Glide's load rather than
        // returning early.
        val imageUrl = image?.let { it.getCoverImageUrlWithSize(CellSizes.bannerSize) }
        Glide.with(binding.ivBook)
            .asDrawable()
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(binding.ivBook)
    }

    fun setBannerTitle(title: String?) {
        binding.tvBannerTitle.text = title
    }

    fun setBannerInfo(info: String?) {
        binding.tvBannerInfo.text = info
    }

    fun setCallback(clickListener: OnClickListener?) {
        // The listener is called with this whole view, not the tapped container; a null listener
        // still installs a handler that does nothing.
        binding.bookContainer.setDebouncingOnClickListener { clickListener?.onClick(this) }
    }
}
