/*
 * Describes a full-width row that shows a BpShimmerSubscriptionBannerView and has no properties of
 * its own. It builds the view, binds only through the base class, and runs the same add-time state
 * checks as the other row models. Equality and hashing come entirely from the base class, so two
 * instances differ only in what the base class compares.
 */
package gm.passion.app.ui.v2.books.book_preview.views;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Model for {@link BpShimmerSubscriptionBannerView}.
 */
public final class BpShimmerSubscriptionBannerViewModel_ extends EpoxyModel<BpShimmerSubscriptionBannerView> implements GeneratedModel<BpShimmerSubscriptionBannerView> {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the add-time hash; with no fields of its own, only state kept by the base class can
    // make the later checks fail.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BpShimmerSubscriptionBannerView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public BpShimmerSubscriptionBannerView buildView(ViewGroup parent) {
    BpShimmerSubscriptionBannerView v = new BpShimmerSubscriptionBannerView(parent.getContext());
    // The view is created in code, so these params set its size: the parent's full width and the
    // content's height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final BpShimmerSubscriptionBannerView object) {
    super.bind(object);
  }

  @Override
  public void bind(final BpShimmerSubscriptionBannerView object, EpoxyModel previouslyBoundModel) {
    // Both paths end in a single super.bind call, since there are no properties to compare against
    // the previous model.
    if (!(previouslyBoundModel instanceof BpShimmerSubscriptionBannerViewModel_)) {
      bind(object);
      return;
    }
    BpShimmerSubscriptionBannerViewModel_ that = (BpShimmerSubscriptionBannerViewModel_) previouslyBoundModel;
    super.bind(object);
  }

  @Override
  public void handlePostBind(final BpShimmerSubscriptionBannerView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(BpShimmerSubscriptionBannerView object) {
    // Nothing needs detaching because this model gives the view no listeners.
    super.unbind(object);
  }

  @Override
  public BpShimmerSubscriptionBannerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BpShimmerSubscriptionBannerViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BpShimmerSubscriptionBannerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BpShimmerSubscriptionBannerViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BpShimmerSubscriptionBannerViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BpShimmerSubscriptionBannerViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BpShimmerSubscriptionBannerViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // The view comes from buildView rather than a layout resource, so any request for a layout
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes the row take the whole grid row, for example all 4 of 4
    // spans.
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
    if (!(o instanceof BpShimmerSubscriptionBannerViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BpShimmerSubscriptionBannerViewModel_ that = (BpShimmerSubscriptionBannerViewModel_) o;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // Prints an empty brace pair followed by the base-class description.
    return "BpShimmerSubscriptionBannerViewModel_{" + "" + "}" + super.toString();
  }
}
