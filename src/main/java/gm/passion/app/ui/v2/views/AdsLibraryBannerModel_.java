/*
 * Epoxy model for a full-width AdsLibraryBanner whose only attribute is a click listener.
 * callback() records it, and bind pushes it to a banner built in code. The listener counts toward
 * equality, hashing and rebinding only by whether it is null. The base class's debug checks report
 * changes made to the model after it has been added to a controller.
 */
package gm.passion.app.ui.v2.views;

import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class AdsLibraryBannerModel_ extends EpoxyModel<AdsLibraryBanner> implements GeneratedModel<AdsLibraryBanner> {
  public View.OnClickListener callback_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // With debug validation on, this records the controller and the model's state, which both
    // bind-time checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AdsLibraryBanner object, final int position) {
    // Throws if the model changed after it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AdsLibraryBanner buildView(ViewGroup parent) {
    AdsLibraryBanner v = new AdsLibraryBanner(parent.getContext());
    // Full parent width, with height taken from the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final AdsLibraryBanner object) {
    super.bind(object);
    object.setCallback(callback_OnClickListener);
  }

  @Override
  public void bind(final AdsLibraryBanner object, EpoxyModel previouslyBoundModel) {
    // A model of another type cannot be diffed, so the full bind runs instead.
    if (!(previouslyBoundModel instanceof AdsLibraryBannerModel_)) {
      bind(object);
      return;
    }
    AdsLibraryBannerModel_ that = (AdsLibraryBannerModel_) previouslyBoundModel;
    super.bind(object);
    // Fires only when the listener flips between null and set. Going from one non-null listener to
    // another leaves the earlier one on the view.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      object.setCallback(callback_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final AdsLibraryBanner object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(AdsLibraryBanner object) {
    super.unbind(object);
    // Clears the listener so a recycled banner no longer calls back into this model.
    object.setCallback(null);
  }

  public AdsLibraryBannerModel_ callback(View.OnClickListener callback) {
    // Called before the field changes so that mutating an already-added model can be reported.
    onMutation();
    this.callback_OnClickListener = callback;
    return this;
  }

  @Override
  public AdsLibraryBannerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AdsLibraryBannerModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AdsLibraryBannerModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AdsLibraryBannerModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AdsLibraryBannerModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AdsLibraryBannerModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AdsLibraryBannerModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // Views come from buildView, so there is no layout to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always fills the row, for example 4 of 4 spans in a four-column grid.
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
    if (!(o instanceof AdsLibraryBannerModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AdsLibraryBannerModel_ that = (AdsLibraryBannerModel_) o;
    // Mirrors the partial bind: two models differ only if exactly one has a listener.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With super hash h, a set listener gives 31*h+1 and no listener gives 31*h.
    result = 31 * result + (callback_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AdsLibraryBannerModel_{" + "callback_OnClickListener=" + callback_OnClickListener + "}" + super.toString();
  }
}
