/*
 * Epoxy model that holds a FixedBookView's header subtext, theme, click callback and image string
 * and pushes them onto the view when it is bound. The diffing bind compares with the previously
 * bound model and calls only the setters whose values differ. equals and hashCode use the same
 * fields, so Epoxy can tell when rebinding is needed. The callback counts only by whether it is
 * null. addTo and the pre- and post-bind hooks run Epoxy's check for fields changed after adding,
 * and the view is built in code rather than from a layout.
 */
package gm.passion.app.ui.read.views

import android.view.View
import android.view.ViewGroup

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

import gm.passion.app.models.InAppTheme

/**
 * Epoxy model for [FixedBookView].
 */
class FixedBookViewModel_
        : EpoxyModel<FixedBookView>(), GeneratedModel<FixedBookView> {
    private var image_String: String? = null
    private var headerSubText_CharSequence: CharSequence? = null
    private var theme_InAppTheme: InAppTheme? = null
    private var callback_OnClickListener: View.OnClickListener? = null

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Records the model's state at adding time, which the later validation calls compare
        // against.
        addWithDebugValidation(controller)
    }
    override fun handlePreBind(holder: EpoxyViewHolder, view: FixedBookView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(view: FixedBookView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun bind(view: FixedBookView) {
        super.bind(view)
        view.setHeaderSubText(headerSubText_CharSequence)
        view.setTheme(theme_InAppTheme)
        view.setCallback(callback_OnClickListener)
        view.setImage(image_String)
    }

    // A previous model of another class gets all four setters; a previous FixedBookViewModel_ gets
    // only those whose fields differ.
    override fun bind(view: FixedBookView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is FixedBookViewModel_) {
            view.setHeaderSubText(headerSubText_CharSequence)
            view.setTheme(theme_InAppTheme)
            view.setCallback(callback_OnClickListener)
            view.setImage(image_String)
        } else {
            if (headerSubText_CharSequence != previouslyBoundModel.headerSubText_CharSequence) {
                view.setHeaderSubText(headerSubText_CharSequence)
            }
            if (theme_InAppTheme != previouslyBoundModel.theme_InAppTheme) {
                view.setTheme(theme_InAppTheme)
            }
            // Only a change between null and non-null calls setCallback, so one non-null listener
            // replacing another leaves the earlier listener on the view.
            if ((callback_OnClickListener == null) != (previouslyBoundModel.callback_OnClickListener == null)) {
                view.setCallback(callback_OnClickListener)
            }
            if (image_String != previouslyBoundModel.image_String) {
                view.setImage(image_String)
            }
        }
    }

    override fun getDefaultLayout(): Int {
        // buildView creates the view in code, so this throws if Epoxy ever asks for a layout
        // resource.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Returns the full span count, so in a 3-span grid each item takes all 3 spans, a whole
        // row.
        return totalSpanCount
    }

    override fun id(id: Long): EpoxyModel<FixedBookView> {
        super.id(id)
        return this
    }

    override fun buildView(parent: ViewGroup): FixedBookView {
        val view = FixedBookView(parent.context)
        // Both dimensions wrap content, with margin-capable params in case the parent applies
        // margins.
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun unbind(view: FixedBookView) {
        // Clears the listener so a recycled view does not keep this model's click handler.
        view.setCallback(null)
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun toString(): String {
        return "FixedBookViewModel_{image_String=" + image_String +
                ", headerSubText_CharSequence=" + headerSubText_CharSequence +
                ", theme_InAppTheme=" + theme_InAppTheme +
                ", callback_OnClickListener=" + callback_OnClickListener +
                "}" + super.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FixedBookViewModel_) return false
        if (!super.equals(other)) return false

        if (image_String != other.image_String) return false
        if (headerSubText_CharSequence != other.headerSubText_CharSequence) return false
        if (theme_InAppTheme != other.theme_InAppTheme) return false
        // Matches the diffing bind, in which the callback counts only by nullness, so two models
        // that differ only in which listener they hold are equal.
        if ((callback_OnClickListener == null) != (other.callback_OnClickListener == null)) return false

        return true
    }

    override fun hashCode(): Int {
        // The base hash is scaled by 31^5 before the fields are mixed in.
        var result = super.hashCode() * 28629151
        // Added straight onto the scaled base without another factor of 31; with all fields null
        // and a callback set, the result is the base times 31^8 plus 1, wrapping on Int overflow.
        result += (image_String?.hashCode() ?: 0)
        result = 31 * result + (headerSubText_CharSequence?.hashCode() ?: 0)
        result = 31 * result + (theme_InAppTheme?.hashCode() ?: 0)
        result = 31 * result + (if (callback_OnClickListener != null) 1 else 0)
        return result
    }
}
