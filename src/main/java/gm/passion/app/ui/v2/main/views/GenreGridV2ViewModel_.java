/*
 * Describes one full-width grid item for an Epoxy list, backed by a GenreGridV2View that shows a
 * name, a cover string and a click callback. A controller sets the three properties through
 * chained setters and adds the model; the adapter then builds the view in code, binds it and later
 * unbinds it. Every setter calls onMutation, and the pre- and post-bind checks fail if the model
 * changes after being added. Value-based equals and hashCode drive diffing, and the two-argument
 * bind pushes only the fields that differ from the previously bound model.
 */
package gm.passion.app.ui.v2.main.views;

import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class GenreGridV2ViewModel_ extends EpoxyModel<GenreGridV2View> implements GeneratedModel<GenreGridV2View> {
  public String name_String = null;

  public String cover_String = null;

  /**
   * Null until callback is called; equals, hashCode and the partial bind compare only whether it
   * is null.
   */
  public View.OnClickListener callback_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time for the two validateStateHasNotChangedSinceAdded
    // checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenreGridV2View object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public GenreGridV2View buildView(ViewGroup parent) {
    GenreGridV2View v = new GenreGridV2View(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final GenreGridV2View object) {
    super.bind(object);
    // A full bind sets all three fields, nulls included, so a reused view carries nothing over
    // from the item it showed before.
    object.setName(name_String);
    object.setCover(cover_String);
    object.setCallback(callback_OnClickListener);
  }

  @Override
  public void bind(final GenreGridV2View object, EpoxyModel previouslyBoundModel) {
    // Without a model of the same class to compare with, every field is applied again.
    if (!(previouslyBoundModel instanceof GenreGridV2ViewModel_)) {
      bind(object);
      return;
    }
    GenreGridV2ViewModel_ that = (GenreGridV2ViewModel_) previouslyBoundModel;
    super.bind(object);
    // Null-safe comparison: null against null is unchanged, and null against a non-null value is a
    // change that pushes the null to the view.
    if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
      object.setName(name_String);
    }
    if (cover_String != null ? !cover_String.equals(that.cover_String) : that.cover_String != null) {
      object.setCover(cover_String);
    }
    // The listener is set again only when it switches between null and non-null, so a different
    // non-null listener is not applied here.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      object.setCallback(callback_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final GenreGridV2View object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(GenreGridV2View object) {
    super.unbind(object);
    // The view drops its click listener once it is no longer bound to this model.
    object.setCallback(null);
  }

  public GenreGridV2ViewModel_ name(String name) {
    onMutation();
    this.name_String = name;
    return this;
  }

  public GenreGridV2ViewModel_ cover(String cover) {
    onMutation();
    this.cover_String = cover;
    return this;
  }

  public GenreGridV2ViewModel_ callback(View.OnClickListener callback) {
    onMutation();
    this.callback_OnClickListener = callback;
    return this;
  }

  @Override
  public GenreGridV2ViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenreGridV2ViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenreGridV2ViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenreGridV2ViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenreGridV2ViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenreGridV2ViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenreGridV2ViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // The view is built in code by buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the full span count, so the item takes a whole grid row.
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
    if (!(o instanceof GenreGridV2ViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenreGridV2ViewModel_ that = (GenreGridV2ViewModel_) o;
    if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
      return false;
    }
    if (cover_String != null ? !cover_String.equals(that.cover_String) : that.cover_String != null) {
      return false;
    }
    // Presence-only comparison means two models that differ only in which non-null listener they
    // hold are equal.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (name_String != null ? name_String.hashCode() : 0);
    result = 31 * result + (cover_String != null ? cover_String.hashCode() : 0);
    // Adds only 1 or 0 for the listener, which keeps the hash consistent with the presence-only
    // check in equals.
    result = 31 * result + (callback_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base class string is appended after the closing brace.
    return "GenreGridV2ViewModel_{" + "name_String=" + name_String + ", " + "cover_String=" + cover_String + ", " + "callback_OnClickListener=" + callback_OnClickListener + "}" + super.toString();
  }
}
