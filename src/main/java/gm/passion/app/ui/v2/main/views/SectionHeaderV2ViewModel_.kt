/*
 * Epoxy model that describes one section header for an EpoxyController. Callers set the text
 * through either headerText overload and add the model to the controller; on binding, the model
 * pushes the stored text into a SectionHeaderV2View built in code. The text lives in a
 * StringAttributeData that holds either a string resource or a char sequence and resolves it
 * against the view's context only at bind time. Equality and hashCode include that attribute, so
 * Epoxy's diffing rebinds only when the text changes, and the pre- and post-bind checks report a
 * model that changed after it was added.
 */
package gm.passion.app.ui.v2.main.views

import android.view.ViewGroup
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.StringAttributeData

/** Generated file to add support for generating models inside of a [com.airbnb.epoxy.EpoxyController]. */
class SectionHeaderV2ViewModel_ : EpoxyModel<SectionHeaderV2View>(), GeneratedModel<SectionHeaderV2View> {
  /**
   * Holds whichever of the two headerText setters ran last; it is turned into text only inside
   * bind.
   */
  val headerText_StringAttributeData: StringAttributeData = StringAttributeData()

  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    super.addWithDebugValidation(controller)
  }


  override fun handlePreBind(viewHolder: EpoxyViewHolder, view: SectionHeaderV2View, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
  }

  override fun handlePostBind(view: SectionHeaderV2View, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)

  }

  override fun bind(view: SectionHeaderV2View) {
    view.setHeaderText(headerText_StringAttributeData.toString(view.context))
  }

  /**
   * On a partial rebind, a previous model of another type always gets the text set. A previous
   * model of this type skips the setter when both attributes are equal, so an unchanged header is
   * left untouched.
   */
  override fun bind(view: SectionHeaderV2View, previousModel: EpoxyModel<*>) {
    if (previousModel !is SectionHeaderV2ViewModel_) {
      view.setHeaderText(headerText_StringAttributeData.toString(view.context))
      return
    }

    if (headerText_StringAttributeData != previousModel.headerText_StringAttributeData) {
      view.setHeaderText(headerText_StringAttributeData.toString(view.context))
    }
  }

  override fun unbind(view: SectionHeaderV2View) {

  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is SectionHeaderV2ViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    return headerText_StringAttributeData == other.headerText_StringAttributeData
  }

  override fun toString(): String {
    return "SectionHeaderV2ViewModel_{" +
        "headerText_StringAttributeData=" + headerText_StringAttributeData +
        "}" + super.toString()
  }

  override fun buildView(parent: ViewGroup): SectionHeaderV2View {
    val view = SectionHeaderV2View(parent.context)
    // Width fills the parent and height wraps the content; margin layout params let margins be
    // applied to the header.
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  override fun getDefaultLayout(): Int {
    // The view comes from buildView, so there is no layout resource to return.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // 31^5
    result = 28629151 * result + (headerText_StringAttributeData.hashCode())
    return result
  }

  override fun id(id: Long): EpoxyModel<SectionHeaderV2View> {
    super.id(id)
    return this
  }

  override fun id(key: CharSequence?): SectionHeaderV2ViewModel_ {
    super.id(key)
    return this
  }

  fun headerText(@StringRes stringRes: Int): SectionHeaderV2ViewModel_ {
    // onMutation runs before the change so that editing a model already added to a controller is
    // reported. Each setter returns this so calls can be chained.
    onMutation()
    headerText_StringAttributeData.setValue(stringRes)
    return this
  }

  fun headerText(headerText: CharSequence?): SectionHeaderV2ViewModel_ {
    onMutation()
    headerText_StringAttributeData.setValue(headerText)
    return this
  }

  override fun getViewType(): Int {
    return 0
  }

  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    // Returning the total span count makes the header fill a whole grid row; with 3 spans it takes
    // all 3.
    return totalSpanCount
  }
}
