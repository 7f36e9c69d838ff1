/*
 * Epoxy model for DividerV2View with no properties of its own. It builds the view in code, binds
 * nothing and compares equal only on the base model's state. addTo registers it with debug
 * validation, and the two handle hooks check that the model was not mutated after being added or
 * while binding.
 */
package gm.passion.app.ui.v2.main.views

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class DividerV2ViewModel_ : EpoxyModel<DividerV2View>(), GeneratedModel<DividerV2View> {

  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    addWithDebugValidation(controller)
  }

  override fun handlePreBind(
    viewHolder: EpoxyViewHolder,
    view: DividerV2View,
    position: Int
  ) {
    // Fails if the model changed after addTo, because Epoxy diffs on the state it captured when
    // the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
  }

  override fun handlePostBind(
    `object`: DividerV2View,
    position: Int
  ) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
  }

  override fun bind(view: DividerV2View) {
  }

  override fun bind(view: DividerV2View, previouslyBoundModel: EpoxyModel<*>) {
    // A previous model of another type gets a full bind; for the same type there are no fields to
    // diff, so nothing is updated.
    if (previouslyBoundModel !is DividerV2ViewModel_) {
      bind(view)
      return
    }
    val that = previouslyBoundModel
  }

  override fun unbind(view: DividerV2View) {
    super.unbind(view)
  }

  override fun getDefaultLayout(): Int {
    // Throws on every call, so this model depends on buildView to create its view.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  /**
   * Always spans the full row in a grid, for example 3 of 3 columns.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  override fun getViewType(): Int = 0

  override fun id(id: Long): DividerV2ViewModel_ {
    super.id(id)
    return this
  }

  override fun buildView(parent: ViewGroup): DividerV2View {
    // Created with null attributes and default style 0, then given full width and content height.
    val view = DividerV2View(parent.context, null, 0)
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is DividerV2ViewModel_) {
      return false
    }
    // With no fields of its own, equality reduces to the base model's checks, such as the id.
    if (!super.equals(other)) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // 923521 == 31^4
    return super.hashCode() * 923521
  }

  override fun toString(): String {
    // Empty braces because the model has no properties to print.
    return "DividerV2ViewModel_{}" + super.toString()
  }
}
