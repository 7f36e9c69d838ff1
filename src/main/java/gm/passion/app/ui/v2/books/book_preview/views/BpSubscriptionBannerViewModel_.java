package gm.passion.app.ui.v2.books.book_preview.views;

import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Model for {@link BpSubscriptionBannerView}.
 */
public final class BpSubscriptionBannerViewModel_ extends EpoxyModel implements GeneratedModel {
  /**
   * Neither field may change after the model is added; the pre- and post-bind checks compare
   * against the added state.
   */
  public SpannableString text_SpannableString;
  public View.OnClickListener callback_OnClickListener;

  @Override
  public final void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public final View buildView(ViewGroup parent) {
    BpSubscriptionBannerView view_ = new BpSubscriptionBannerView(parent.getContext());
    view_.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view_;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void bind(View view) {
    BpSubscriptionBannerView view_ = (BpSubscriptionBannerView) view;
    view_.setCallback(callback_OnClickListener);
    view_.setText(text_SpannableString);
  }

  @Override
  public final void bind(EpoxyModel previousModel, View view) {
    BpSubscriptionBannerView view_ = (BpSubscriptionBannerView) view;
    if (!(previousModel instanceof BpSubscriptionBannerViewModel_)) {
      bind(view_);
      return;
    }
    BpSubscriptionBannerViewModel_ that = (BpSubscriptionBannerViewModel_) previousModel;
    // Only a change between set and unset replaces the callback. A different non-null listener
    // leaves the view's current one, in line with equals.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      view_.setCallback(callback_OnClickListener);
    }
    // Text is set again when it differs by equals, including a change to or from null.
    if ((text_SpannableString == null) != (that.text_SpannableString == null)
        || (text_SpannableString != null && !this.text_SpannableString.equals(that.text_SpannableString))) {
      view_.setText(text_SpannableString);
    }
  }

  /**
   * Only the callback is cleared; the text stays on the view until the next bind.
   */
  @Override
  public final void unbind(View view) {
    ((BpSubscriptionBannerView) view).setCallback(null);
  }

  @Override
  public final int getDefaultLayout() {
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
  public final int hashCode() {
    // 28629151 == 31^5
    int _result = super.hashCode() * 28629151 + (text_SpannableString != null ? text_SpannableString.hashCode() : 0);
    // The callback counts as 1 or 0, in line with equals. With null text and a callback set, the
    // result is super.hashCode() * 31^6 + 1.
    _result = 31 * _result + (callback_OnClickListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public final String toString() {
    return "BpSubscriptionBannerViewModel_{"
        + "text_SpannableString=" + text_SpannableString
        + ", callback_OnClickListener=" + callback_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public final int getViewType() {
    return 0;
  }
}
