package gm.passion.app.ui.v2.books.book_preview.views;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Model for {@link BpShimmerSubscriptionBannerView}.
 */
public final class BpShimmerSubscriptionBannerViewModel_ extends EpoxyModel implements GeneratedModel {

  @Override
  public final void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public final View buildView(ViewGroup parent) {
    BpShimmerSubscriptionBannerView view_ = new BpShimmerSubscriptionBannerView(parent.getContext());
    view_.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view_;
  }

  /**
   * The view takes no values from this model, so bind, rebind and unbind have nothing to do.
   */
  @Override
  public final void bind(View view_) {
  }

  @Override
  public final void bind(EpoxyModel previousModel, View view_) {
  }

  @Override
  public final void unbind(View view_) {
  }

  @Override
  public final int getDefaultLayout() {
    // The view is built in code by buildView, so no layout resource exists.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount) {
    // Spans the whole row in a grid.
    return totalSpanCount;
  }

  @Override
  public final void handlePostBind(int position, View object) {
    validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
  }

  @Override
  public final void handlePreBind(View object, int position) {
    validateStateHasNotChangedSinceAdded(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BpShimmerSubscriptionBannerViewModel_)) {
      return false;
    }
    // With no fields of its own, two such models are equal exactly when super.equals holds.
    // hashCode likewise only scales the base hash.
    return super.equals(o);
  }

  @Override
  public final int hashCode() {
    // 923521 == 31^4
    return super.hashCode() * 923521;
  }

  @Override
  public final String toString() {
    return "BpShimmerSubscriptionBannerViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public final int getViewType() {
    return 0;
  }
}
