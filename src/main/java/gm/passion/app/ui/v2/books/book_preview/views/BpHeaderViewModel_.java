package gm.passion.app.ui.v2.books.book_preview.views;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import gm.passion.app.models.BookLikeViewState;

/**
 * Model for {@link BpHeaderView}.
 */
public final class BpHeaderViewModel_ extends EpoxyModel implements GeneratedModel {
  /**
   * Fields must not change once the model is added to a controller; handlePreBind and
   * handlePostBind check that it has not changed.
   */
  public String image_String;
  public BookLikeViewState likeState_BookLikeViewState;
  public View.OnClickListener likeCallback_OnClickListener;
  public View.OnClickListener shareCallback_OnClickListener;

  @Override
  public final void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public final View buildView(ViewGroup parent) {
    BpHeaderView view_ = new BpHeaderView(parent.getContext());
    // Each row fills the parent's width and wraps its height to the content.
    view_.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view_;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void bind(View view) {
    BpHeaderView view_ = (BpHeaderView) view;
    view_.setLikeCallback(likeCallback_OnClickListener);
    view_.setShareCallback(shareCallback_OnClickListener);
    view_.setImage(image_String);
    view_.setLikeState(likeState_BookLikeViewState);
  }

  @Override
  public final void bind(EpoxyModel previousModel, View view) {
    BpHeaderView view_ = (BpHeaderView) view;
    // A previous model of another class gives nothing to compare against, so every property is
    // set.
    if (!(previousModel instanceof BpHeaderViewModel_)) {
      bind(view_);
      return;
    }
    BpHeaderViewModel_ that = (BpHeaderViewModel_) previousModel;
    // Listeners are compared only by whether they are set. A different non-null listener does not
    // call the setter here. This matches equals and hashCode.
    if ((likeCallback_OnClickListener == null) != (that.likeCallback_OnClickListener == null)) {
      view_.setLikeCallback(likeCallback_OnClickListener);
    }
    if ((shareCallback_OnClickListener == null) != (that.shareCallback_OnClickListener == null)) {
      view_.setShareCallback(shareCallback_OnClickListener);
    }
    // Image and like state are set again only when their value changes, including a change to or
    // from null.
    if ((image_String == null) != (that.image_String == null)
        || (image_String != null && !this.image_String.equals(that.image_String))) {
      view_.setImage(image_String);
    }
    if ((likeState_BookLikeViewState == null) != (that.likeState_BookLikeViewState == null)
        || (likeState_BookLikeViewState != null && !this.likeState_BookLikeViewState.equals(that.likeState_BookLikeViewState))) {
      view_.setLikeState(likeState_BookLikeViewState);
    }
  }

  @Override
  public final void unbind(View view) {
    BpHeaderView view_ = (BpHeaderView) view;
    // Only the listeners are cleared. Image and like state stay on the view until it is bound
    // again.
    view_.setLikeCallback(null);
    view_.setShareCallback(null);
  }

  @Override
  public final int getDefaultLayout() {
    // buildView creates the view in code, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount) {
    // Takes every span, so in a grid this row always spans the full width.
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
    if (!(o instanceof BpHeaderViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BpHeaderViewModel_ that = (BpHeaderViewModel_) o;
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      return false;
    }
    if (likeState_BookLikeViewState != null ? !likeState_BookLikeViewState.equals(that.likeState_BookLikeViewState) : that.likeState_BookLikeViewState != null) {
      return false;
    }
    if ((likeCallback_OnClickListener == null) != (that.likeCallback_OnClickListener == null)) {
      return false;
    }
    if ((shareCallback_OnClickListener == null) != (that.shareCallback_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int _result = super.hashCode() * 28629151 + (image_String != null ? image_String.hashCode() : 0);
    _result = 31 * _result + (likeState_BookLikeViewState != null ? likeState_BookLikeViewState.hashCode() : 0);
    // Each listener adds only 1 or 0, which keeps the hash in step with equals. With both
    // listeners set and a null image and state, the result is super.hashCode() * 31^8 + 32,
    // wrapping on int overflow.
    _result = 31 * _result + (likeCallback_OnClickListener != null ? 1 : 0);
    _result = 31 * _result + (shareCallback_OnClickListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public final String toString() {
    return "BpHeaderViewModel_{"
        + "image_String=" + image_String
        + ", likeState_BookLikeViewState=" + likeState_BookLikeViewState
        + ", likeCallback_OnClickListener=" + likeCallback_OnClickListener
        + ", shareCallback_OnClickListener=" + shareCallback_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public final int getViewType() {
    return 0;
  }
}
