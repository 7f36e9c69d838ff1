/*
 * Describes a full-width banner row that holds styled text and a click listener, and writes both
 * into a BpSubscriptionBannerView on bind. Setters are chained before the model is added to a
 * controller, and the add-time state is checked again before and after each bind. A bind against a
 * previous model of the same class rewrites the text only when it is unequal, and the listener
 * only when it moves between null and non-null. unbind removes the listener.
 */
package gm.passion.app.ui.v2.books.book_preview.views;

import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Model for {@link BpSubscriptionBannerView}.
 */
public final class BpSubscriptionBannerViewModel_ extends EpoxyModel<BpSubscriptionBannerView> implements GeneratedModel<BpSubscriptionBannerView> {
  /**
   * Compared with its own equals in the diff bind and in equals, and hashed with its own hashCode,
   * so the model's identity follows this value's equality.
   */
  public SpannableString text_SpannableString = null;

  /**
   * Counted only as present or absent in equals and hashCode, so swapping one non-null listener
   * for another leaves the model equal.
   */
  public View.OnClickListener callback_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that the pre-bind and post-bind checks compare against; setter calls after
    // this point are what they report.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BpSubscriptionBannerView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public BpSubscriptionBannerView buildView(ViewGroup parent) {
    BpSubscriptionBannerView v = new BpSubscriptionBannerView(parent.getContext());
    // Built in code, so these params give the size: the parent's full width and the content's
    // height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final BpSubscriptionBannerView object) {
    super.bind(object);
    object.setText(text_SpannableString);
    object.setCallback(callback_OnClickListener);
  }

  @Override
  public void bind(final BpSubscriptionBannerView object, EpoxyModel previouslyBoundModel) {
    // A previous model of another class, or null, fails this test and leads to a full bind of both
    // properties.
    if (!(previouslyBoundModel instanceof BpSubscriptionBannerViewModel_)) {
      bind(object);
      return;
    }
    BpSubscriptionBannerViewModel_ that = (BpSubscriptionBannerViewModel_) previouslyBoundModel;
    super.bind(object);
    // Unequal text, or a switch between null and non-null, calls setText; equal text skips it.
    if (text_SpannableString != null ? !text_SpannableString.equals(that.text_SpannableString) : that.text_SpannableString != null) {
      object.setText(text_SpannableString);
    }
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      object.setCallback(callback_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final BpSubscriptionBannerView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(BpSubscriptionBannerView object) {
    super.unbind(object);
    // Clearing the listener keeps a recycled view from keeping this row's click handler.
    object.setCallback(null);
  }

  public BpSubscriptionBannerViewModel_ text(SpannableString text) {
    // onMutation comes before the assignment so the base class can reject changes to a model
    // already added to a controller.
    onMutation();
    this.text_SpannableString = text;
    return this;
  }

  public BpSubscriptionBannerViewModel_ callback(View.OnClickListener callback) {
    onMutation();
    this.callback_OnClickListener = callback;
    return this;
  }

  @Override
  public BpSubscriptionBannerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BpSubscriptionBannerViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BpSubscriptionBannerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BpSubscriptionBannerViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BpSubscriptionBannerViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BpSubscriptionBannerViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BpSubscriptionBannerViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // The view is created by buildView, not from a layout resource, so asking for one throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row fills every span of a grid row; with 2 spans it takes both.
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
    if (!(o instanceof BpSubscriptionBannerViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BpSubscriptionBannerViewModel_ that = (BpSubscriptionBannerViewModel_) o;
    if (text_SpannableString != null ? !text_SpannableString.equals(that.text_SpannableString) : that.text_SpannableString != null) {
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
    // With base hash h and text hash t (0 when null), the result is 961h + 31t, plus 1 when a
    // listener is set.
    result = 31 * result + (text_SpannableString != null ? text_SpannableString.hashCode() : 0);
    result = 31 * result + (callback_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BpSubscriptionBannerViewModel_{" + "text_SpannableString=" + text_SpannableString + ", " + "callback_OnClickListener=" + callback_OnClickListener + "}" + super.toString();
  }
}
