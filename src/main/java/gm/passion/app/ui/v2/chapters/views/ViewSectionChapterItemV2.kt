/*
 * A full-width, wrap-height section row for Epoxy chapter lists that shows a book cover and a
 * title. The init block inflates item_section_chapter, attaches it and keeps references to its
 * cover image, its title and its root; construction throws if either child is missing. Epoxy's
 * generated model sets the cover URL, the title and a debounced click callback on the root.
 */
package gm.passion.app.ui.v2.chapters.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import gm.passion.app.R
import gm.passion.app.ui.v2.views.covers.CellSizes

import gm.passion.app.util.extensions.getCoverImageUrlWithSize
import gm.passion.app.util.extensions.loadImage
import gm.passion.app.util.extensions.setDebouncingOnClickListener

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ViewSectionChapterItemV2(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    /**
     * Model view binding
     */
    private val root: ConstraintLayout
    private val ivBookCover: ImageView
    private val tvTitle: TextView

    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_section_chapter, this, false)
        addView(view)
        // Id of the child view currently looked up, reported if it is missing
        var missingId = R.id.ivBookCover
        ivBookCover = ViewBindings.findChildViewById<ImageView>(view, missingId)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        missingId = R.id.tvTitle
        tvTitle = ViewBindings.findChildViewById<TextView>(view, missingId)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // The inflated root must be a ConstraintLayout; it, not this wrapper, receives the clicks.
        root = view as ConstraintLayout
    }

    /**
     * Set on item click callback.
     * The whole item is the click target.
     */
    @CallbackProp
    fun setCallback(listener: OnClickListener?) {
        // A null listener leaves a debounced handler that does nothing on tap.
        root.setDebouncingOnClickListener {
            listener?.onClick(it)
        }
    }

    /**
     * Set image with [imageUrl].
     *
     * The cover image.
     */
    @ModelProp
    fun setCover(imageUrl: String?) {
        // A null URL passes null straight to loadImage; otherwise the URL is resized for
        // smallCellSize. The corner radius dimension is truncated to whole pixels, so 8.6 becomes
        // 8, and it falls back to 0 when no resources are available.
        ivBookCover.loadImage(imageUrl?.let {
            it.getCoverImageUrlWithSize(CellSizes.smallCellSize)
        }, context?.resources?.getDimension(R.dimen.default_image_cell_corner_radius)?.toInt() ?: 0)
    }

    /**
     * Set section title.
     * The title text.
     */
    @ModelProp
    fun setTitle(title: String?) {
        tvTitle.text = title
    }
}
