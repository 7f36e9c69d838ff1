package gm.passion.app.ui.v2.views;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class ShimmerMediumBooksViewModel_
    extends EpoxyModel
    implements GeneratedModel {
  @Override
  public final View buildView(ViewGroup parent) {
    // The view is built in code with wrap-content sizing in both directions, since this model has
    // no layout resource to inflate.
    ShimmerMediumBooksView view = new ShimmerMediumBooksView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Throws if the model was changed after being added to the controller, so a model must stay
   * unchanged once added.
   */
  @Override
  public final void handlePreBind(View object, int position) {
    validateStateHasNotChangedSinceAdded(position, "The model was changed between being added to the controller and being bound.");
  }

  /**
   * Takes every span, so the shimmer always fills a whole row of a grid.
   */
  @Override
  public final int getSpanSize(int totalSpanCount) {
    return totalSpanCount;
  }

  @Override
  public final void bind(View object) {
    // The shimmer view has no attributes to bind.
  }

  @Override
  public final void handlePostBind(int position, View object) {
    validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
  }

  @Override
  public final void unbind(View object) {
    // Nothing was bound, so there is nothing to release.
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  /**
   * With no attributes, two models are equal when they are both of this type and the superclass
   * state matches.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ShimmerMediumBooksViewModel_)) return false;
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    return result * 923521;
  }

  @Override
  public final String toString() {
    return "ShimmerMediumBooksViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  /**
   * Always throws; views come only from buildView.
   */
  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final void bind(EpoxyModel previousModel, View object) {
    // There are no attributes to diff against the previous model.
  }
}
