/*
 * Describes a full-width section header row in an Epoxy list with header text and a click
 * listener, building a SectionNavHeaderV2View in code. The text is held in a StringAttributeData,
 * so it can be given as a CharSequence, as a string resource, or as a resource with format
 * arguments. It is turned into text only at bind time, using the view's context. The rest follows
 * the same flow as the book rows: chained setters, adding to a controller, checks that the model
 * stays unchanged, and a bind that skips values equal to the previous model's.
 */
package gm.passion.app.ui.v2.main.views;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.StringRes;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;

public final class SectionNavHeaderV2ViewModel_ extends EpoxyModel<SectionNavHeaderV2View> implements GeneratedModel<SectionNavHeaderV2View> {
  /**
   * Created with the model and final, so the headerText overloads write into this one object
   * rather than replace it.
   */
  private final StringAttributeData headerText_StringAttributeData = new StringAttributeData();

  public View.OnClickListener callback_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state right after it is added, for the pre- and post-bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SectionNavHeaderV2View object, final int position) {
    // Fails if the model changed after being added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SectionNavHeaderV2View buildView(ViewGroup parent) {
    SectionNavHeaderV2View v = new SectionNavHeaderV2View(parent.getContext());
    // Full parent width, height wrapped to content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final SectionNavHeaderV2View object) {
    super.bind(object);
    // The stored value is resolved here rather than in the setter, so a resource id is looked up
    // through the view's own context.
    object.setHeaderText(headerText_StringAttributeData.toString(object.getContext()));
    object.setCallback(callback_OnClickListener);
  }

  @Override
  public void bind(final SectionNavHeaderV2View object, EpoxyModel previouslyBoundModel) {
    if (!(previouslyBoundModel instanceof SectionNavHeaderV2ViewModel_)) {
      // With no previous model of this class, both the text and the listener are set.
      bind(object);
      return;
    }
    SectionNavHeaderV2ViewModel_ that = (SectionNavHeaderV2ViewModel_) previouslyBoundModel;
    super.bind(object);
    // Compares the stored value, not the resolved text, and re-resolves and sets the header only
    // when they differ.
    if (headerText_StringAttributeData != null ? !headerText_StringAttributeData.equals(that.headerText_StringAttributeData) : that.headerText_StringAttributeData != null) {
      object.setHeaderText(headerText_StringAttributeData.toString(object.getContext()));
    }
    // The listener is re-applied only when it switches between unset and set.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      object.setCallback(callback_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final SectionNavHeaderV2View object, int position) {
    // Fails if the model was mutated during bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(SectionNavHeaderV2View object) {
    super.unbind(object);
    // Clears the listener so a recycled header view keeps no callback from this row.
    object.setCallback(null);
  }

  public SectionNavHeaderV2ViewModel_ headerText(CharSequence headerText) {
    onMutation();
    // Each headerText overload overwrites what the previous call stored, so the last call wins.
    headerText_StringAttributeData.setValue(headerText);
    return this;
  }

  public SectionNavHeaderV2ViewModel_ headerText(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    // The format arguments are kept with the resource id and applied only when the text is
    // resolved in bind.
    headerText_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  public SectionNavHeaderV2ViewModel_ headerText(@StringRes int stringRes) {
    onMutation();
    headerText_StringAttributeData.setValue(stringRes);
    return this;
  }

  public SectionNavHeaderV2ViewModel_ callback(View.OnClickListener callback) {
    // onMutation precedes the write so Epoxy can reject changes after the model was added.
    onMutation();
    this.callback_OnClickListener = callback;
    return this;
  }

  @Override
  public SectionNavHeaderV2ViewModel_ id(long id) {
    // The id overloads forward to EpoxyModel and return this class so chaining can continue.
    super.id(id);
    return this;
  }

  @Override
  public SectionNavHeaderV2ViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SectionNavHeaderV2ViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SectionNavHeaderV2ViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SectionNavHeaderV2ViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SectionNavHeaderV2ViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SectionNavHeaderV2ViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // Always throws; the header view is built in code, not from a layout.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so the header always spans a whole row.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Returns 0 as there is no layout id to use as the view type.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SectionNavHeaderV2ViewModel_)) {
      return false;
    }
    // Base-class state such as the id must match first.
    if (!super.equals(o)) {
      return false;
    }
    SectionNavHeaderV2ViewModel_ that = (SectionNavHeaderV2ViewModel_) o;
    if (headerText_StringAttributeData != null ? !headerText_StringAttributeData.equals(that.headerText_StringAttributeData) : that.headerText_StringAttributeData != null) {
      return false;
    }
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With text hash t and the listener set, a base hash h becomes 31h + t, then 961h + 31t + 1,
    // wrapping on int overflow.
    result = 31 * result + (headerText_StringAttributeData != null ? headerText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (callback_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the stored text data and the listener, then the base class's text.
    return "SectionNavHeaderV2ViewModel_{" + "headerText_StringAttributeData=" + headerText_StringAttributeData + ", " + "callback_OnClickListener=" + callback_OnClickListener + "}" + super.toString();
  }
}
