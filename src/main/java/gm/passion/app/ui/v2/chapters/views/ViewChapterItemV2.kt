/*
 * A full-width, wrap-height chapter row for Epoxy lists. The init block inflates item_chapter,
 * attaches it as the only child and builds an ItemChapterBinding from four required child views;
 * construction fails if any of them is absent. Epoxy's generated model then calls the annotated
 * setters to push date, number, title, lock state, selection, theme and the click callback into
 * those views. Both setTheme and setSelectedChapter write the title color, so whichever of them
 * runs last decides it.
 */
package gm.passion.app.ui.v2.chapters.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import gm.passion.app.R
import gm.passion.app.databinding.ItemChapterBinding
import gm.passion.app.models.InAppTheme
import gm.passion.app.util.extensions.setDebouncingOnClickListener


@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ViewChapterItemV2(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    /**
     * Model view binding
     */
    @JvmField
    val binding: ItemChapterBinding

    init {
        // With attachToRoot false, inflate returns the layout's own root without attaching it, so
        // the addView call is what puts it into this view, and that root later becomes the
        // binding's root.
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_chapter, this, false)
        addView(view)
        binding = run {
            // Id of the child view currently looked up, reported if it is missing
            var missingId = R.id.ivLock
            val ivLock = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (ivLock != null) {
                missingId = R.id.tvChapterDate
                val tvChapterDate = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (tvChapterDate != null) {
                    missingId = R.id.tvChapterId
                    val tvChapterId = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (tvChapterId != null) {
                        missingId = R.id.tvChapterTitle
                        val tvChapterTitle = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (tvChapterTitle != null) {
                            // The layout's root must be a ConstraintLayout, or this cast throws
                            // ClassCastException before the binding is built.
                            val root = view as ConstraintLayout
                            return@run ItemChapterBinding(
                                root, ivLock, tvChapterDate, tvChapterId, tvChapterTitle, root, 1
                            )
                        }
                    }
                }
            }
            // This is reached only when one of the nested lookups returned null.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
    }

    /**
     * Set on item click callback.
     * @see [ItemChapterBinding.rootView].
     */
    @CallbackProp
    fun setCallback(listener: OnClickListener?) {
        // The whole inflated row is the click target, and clicks are debounced; with a null
        // listener, taps still pass through the debouncer but do nothing.
        binding.rootView.setDebouncingOnClickListener {
            listener?.onClick(it)
        }
    }

    /**
     * Set chapter date.
     * @see [ItemChapterBinding.tvChapterDate].
     */
    @ModelProp
    fun setDate(date: String?) {
        binding.tvChapterDate.text =
            if (date.isNullOrBlank())
                // A null, empty or whitespace-only date such as "  " shows the mocked_date string
                // instead.
                binding.tvChapterDate.resources.getString(R.string.mocked_date)
            else date
    }

    /**
     * Set chapter lock state.
     * @see [ItemChapterBinding.ivLock].
     */
    @ModelProp
    fun setLocked(isLocked: Boolean?) {
        // INVISIBLE keeps the icon's layout space, so the row does not shift; both null and false
        // hide it.
        binding.ivLock.visibility = if (isLocked == true) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Set chapter number.
     * @see [ItemChapterBinding.tvChapterId].
     */
    @ModelProp
    fun setNumber(number: String?) {
        binding.tvChapterId.text = number
    }

    /**
     * Set item selected state.
     */
    @ModelProp
    fun setSelectedChapter(isSelected: Boolean?) {
        // Only true changes the color; null and false leave the title's current color untouched.
        if (isSelected == true) {
            binding.tvChapterTitle.setTextColor(
                ContextCompat.getColor(context, R.color.colorGreenMedium)
            )
        }
    }

    /**
     * Set app's theme to change colors
     * @see [ItemChapterBinding.tvChapterDate]
     * @see [ItemChapterBinding.tvChapterTitle]
     */
    @ModelProp
    fun setTheme(
        inAppTheme: InAppTheme?
    ) {
        // A null theme falls to the else branch and gets the light-theme colors.
        if (InAppTheme.DARK == inAppTheme) {
            binding.tvChapterTitle.setTextColor(
                ContextCompat.getColor(context, R.color.colorWhite)
            )
            binding.tvChapterDate.setTextColor(
                ContextCompat.getColor(context, R.color.colorLightGray)
            )
        } else {
            binding.tvChapterTitle.setTextColor(
                ContextCompat.getColor(context, R.color.colorGray)
            )
            binding.tvChapterDate.setTextColor(
                ContextCompat.getColor(context, R.color.colorGrayLight)
            )
        }
    }

    /**
     * Set chapter title.
     * @see [ItemChapterBinding.tvChapterTitle].
     */
    @ModelProp
    fun setTitle(title: String?) {
        binding.tvChapterTitle.text = title
    }
}
