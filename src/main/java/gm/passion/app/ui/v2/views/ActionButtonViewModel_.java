/*
 * Describes one full-width action button row for an Epoxy list. The builder-style setters record a
 * text and a click listener, the controller adds the model, and the bind methods copy those values
 * onto an ActionButtonView built in code. Call the setters before the model is added, because the
 * pre-bind and post-bind checks report a model whose state changed after it was added. equals and
 * hashCode drive Epoxy's diffing, and they see the listener only as present or absent.
 */
package gm.passion.app.ui.v2.views;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.StringRes;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;

public final class ActionButtonViewModel_ extends EpoxyModel<ActionButtonView> implements GeneratedModel<ActionButtonView> {
  /**
   * Holds either literal text or a string resource id. Each buttonText overload writes into this
   * same holder, so the later call decides what bind shows.
   */
  private final StringAttributeData buttonText_StringAttributeData = new StringAttributeData();

  /**
   * Counted only by null-ness in equals, hashCode and the partial bind. Replacing one non-null
   * listener with another therefore counts as no change.
   */
  public View.OnClickListener callback_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // With debug validation on, this lets the base class remember the controller and the model's
    // state at add time. handlePreBind and handlePostBind compare against that record.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ActionButtonView object, final int position) {
    // Throws with this message if the model's state no longer matches what was recorded when it
    // was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ActionButtonView buildView(ViewGroup parent) {
    ActionButtonView v = new ActionButtonView(parent.getContext());
    // Sized to the full width of the parent, with height taken from the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final ActionButtonView object) {
    super.bind(object);
    // A resource id is only turned into text here, using the bound view's context.
    object.setButtonText(buttonText_StringAttributeData.toString(object.getContext()));
    object.setCallback(callback_OnClickListener);
  }

  @Override
  public void bind(final ActionButtonView object, EpoxyModel previouslyBoundModel) {
    // A previous model of another type gives nothing to compare against, so every attribute is
    // set.
    if (!(previouslyBoundModel instanceof ActionButtonViewModel_)) {
      bind(object);
      return;
    }
    ActionButtonViewModel_ that = (ActionButtonViewModel_) previouslyBoundModel;
    super.bind(object);
    // Only attributes that differ from the previous model reach the view. For example, with the
    // same text and a listener that goes from null to set, only setCallback runs.
    if (buttonText_StringAttributeData != null ? !buttonText_StringAttributeData.equals(that.buttonText_StringAttributeData) : that.buttonText_StringAttributeData != null) {
      object.setButtonText(buttonText_StringAttributeData.toString(object.getContext()));
    }
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      // Runs only on a null/non-null flip, so with two different non-null listeners the view keeps
      // the one from the earlier bind.
      object.setCallback(callback_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final ActionButtonView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ActionButtonView object) {
    super.unbind(object);
    // Drops the listener so a recycled view does not keep calling this model's callback.
    object.setCallback(null);
  }

  public ActionButtonViewModel_ buttonText(CharSequence buttonText) {
    // onMutation runs before the field changes, so the base class can report a change to an
    // already-added model first.
    onMutation();
    buttonText_StringAttributeData.setValue(buttonText);
    return this;
  }

  public ActionButtonViewModel_ buttonText(@StringRes int stringRes) {
    onMutation();
    buttonText_StringAttributeData.setValue(stringRes);
    return this;
  }

  public ActionButtonViewModel_ callback(View.OnClickListener callback) {
    onMutation();
    this.callback_OnClickListener = callback;
    return this;
  }

  @Override
  public ActionButtonViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ActionButtonViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ActionButtonViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ActionButtonViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ActionButtonViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ActionButtonViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ActionButtonViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // There is no layout resource because buildView creates the view, so asking for a layout is an
    // error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, for example 3 of 3 in a three-column grid, so the row always spans the
    // full width.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ActionButtonViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ActionButtonViewModel_ that = (ActionButtonViewModel_) o;
    // Uses the same fields and the same null-only listener rule as the partial bind. Two equal
    // models therefore bind the same attributes.
    if (buttonText_StringAttributeData != null ? !buttonText_StringAttributeData.equals(that.buttonText_StringAttributeData) : that.buttonText_StringAttributeData != null) {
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
    result = 31 * result + (buttonText_StringAttributeData != null ? buttonText_StringAttributeData.hashCode() : 0);
    // A listener adds 1 and no listener adds 0. With super hash h and text hash t, a set listener
    // gives 31*(31*h+t)+1.
    result = 31 * result + (callback_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ActionButtonViewModel_{" + "buttonText_StringAttributeData=" + buttonText_StringAttributeData + ", " + "callback_OnClickListener=" + callback_OnClickListener + "}" + super.toString();
  }
}
