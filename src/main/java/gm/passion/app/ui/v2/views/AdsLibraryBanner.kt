/*
 * Banner view that inflates its layout into itself once in init and binds it; the whole inflated
 * root acts as one debounced click target for the callback the caller sets.
 */
package gm.passion.app.ui.v2.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import gm.passion.app.R
import gm.passion.app.databinding.AdsLibraryBannerLayoutBinding
import gm.passion.app.util.extensions.setDebouncingOnClickListener

class AdsLibraryBanner : LinearLayout {

    val binding: AdsLibraryBannerLayoutBinding

    fun setCallback(value: View.OnClickListener?) {
        binding.root.setDebouncingOnClickListener { value?.onClick(it) }
    }

    constructor(context: Context) :
        super(context, null, 0)


    init {
        val parentView = LayoutInflater.from(context).inflate(
            R.layout.ads_library_banner_layout, this, false
        )

        // The layout is inflated with attachToRoot false, so it must be added here before binding.
        addView(parentView)

        binding = AdsLibraryBannerLayoutBinding.bind(parentView)
    }
}
