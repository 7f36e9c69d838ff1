package gm.passion.app.ui.v2.main.views;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Binds name, cover and click callback to a GenreGridV2View. No value is required, so addTo never
 * throws for a missing one.
 */
public final class GenreGridV2ViewModel_ extends EpoxyModel implements GeneratedModel {
  public String name_String = null;
  public String cover_String = null;
  public View.OnClickListener callback_OnClickListener = null;

  public GenreGridV2ViewModel_() {
  }

  @Override
  public final void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final View buildView(ViewGroup parent) {
    GenreGridV2View v = new GenreGridV2View(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void handlePreBind(View view, int position) {
    validateStateHasNotChangedSinceAdded(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void bind(View view) {
    final GenreGridV2View object = (GenreGridV2View) view;
    object.setName(name_String);
    object.setCover(cover_String);
    object.setCallback(callback_OnClickListener);
  }

  // Only pushes the attributes that differ from the previously bound model.
  @Override
  public final void bind(EpoxyModel previousModel, View view) {
    final GenreGridV2View object = (GenreGridV2View) view;
    // A previous model of another class gives nothing to diff against, so every attribute is
    // pushed.
    if (!(previousModel instanceof GenreGridV2ViewModel_)) {
      bind(object);
      return;
    }

    GenreGridV2ViewModel_ that = (GenreGridV2ViewModel_) previousModel;

    if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
      object.setName(name_String);
    }
    if (cover_String != null ? !cover_String.equals(that.cover_String) : that.cover_String != null) {
      object.setCover(cover_String);
    }
    // The callback is compared by presence only: replacing one non-null listener with another does
    // not push it, so the view keeps the earlier listener.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      object.setCallback(callback_OnClickListener);
    }
  }

  @Override
  public final void handlePostBind(int position, View view) {
    validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
  }

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final int getSpanSize(int totalSpanCount) {
    return totalSpanCount;
  }

  /**
   * Dropping the callback keeps a recycled view from holding the old listener.
   */
  @Override
  public final void unbind(View view) {
    ((GenreGridV2View) view).setCallback(null);
  }

  @Override
  public final boolean equals(Object o) {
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
    // Listeners match whenever both are null or both are not, so a fresh listener on each build
    // does not count as a change.
    return (callback_OnClickListener == null) == (that.callback_OnClickListener == null);
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode() * 28629151;
    result = (result + (name_String != null ? name_String.hashCode() : 0)) * 31;
    result = (result + (cover_String != null ? cover_String.hashCode() : 0)) * 31;
    // Only presence of the callback adds to the hash, matching equals. Example: super.hashCode() 0
    // and both strings null give 0, then 1 with a callback.
    result += callback_OnClickListener != null ? 1 : 0;
    return result;
  }

  @Override
  public final String toString() {
    return "GenreGridV2ViewModel_{"
        + "name_String=" + name_String
        + ", cover_String=" + cover_String
        + ", callback_OnClickListener=" + callback_OnClickListener
        + "}"
        + super.toString();
  }
}
