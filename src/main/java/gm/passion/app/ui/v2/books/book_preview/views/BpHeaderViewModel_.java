/*
 * Describes one full-width header row of an Epoxy list: it holds an image string, a like state and
 * two click listeners, and writes them into a BpHeaderView when the row is bound. Values are set
 * through the chained setters before the model is added to a controller. addTo records the model's
 * state, and the pre-bind and post-bind checks compare the current hashCode against that record.
 * Binding against a previous model of the same class writes only the properties that differ, and
 * unbind clears both listeners.
 */
package gm.passion.app.ui.v2.books.book_preview.views;

import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import gm.passion.app.models.BookLikeViewState;

/**
 * Model for {@link BpHeaderView}.
 */
public final class BpHeaderViewModel_ extends EpoxyModel<BpHeaderView> implements GeneratedModel<BpHeaderView> {
  public String image_String = null;

  public BookLikeViewState likeState_BookLikeViewState = null;

  /**
   * Listener fields count in equals and hashCode only as present or absent, so two models holding
   * different non-null listeners compare equal.
   */
  public View.OnClickListener likeCallback_OnClickListener = null;

  public View.OnClickListener shareCallback_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that handlePreBind and handlePostBind later check, so any setter call
    // after this point is reported by those checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BpHeaderView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public BpHeaderView buildView(ViewGroup parent) {
    BpHeaderView v = new BpHeaderView(parent.getContext());
    // The view is built in code, so its size comes from these params rather than a layout file:
    // the parent's full width and the content's height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final BpHeaderView object) {
    super.bind(object);
    object.setImage(image_String);
    object.setLikeState(likeState_BookLikeViewState);
    object.setLikeCallback(likeCallback_OnClickListener);
    object.setShareCallback(shareCallback_OnClickListener);
  }

  @Override
  public void bind(final BpHeaderView object, EpoxyModel previouslyBoundModel) {
    // A previous model of another class, or none at all, gives no basis for comparison, so every
    // property is written through the full bind.
    if (!(previouslyBoundModel instanceof BpHeaderViewModel_)) {
      bind(object);
      return;
    }
    BpHeaderViewModel_ that = (BpHeaderViewModel_) previouslyBoundModel;
    super.bind(object);
    // A setter runs when exactly one side is null or both are set and unequal; for example "a.png"
    // after "a.png" skips setImage, while null after "a.png" calls it with null.
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      object.setImage(image_String);
    }
    if (likeState_BookLikeViewState != null ? !likeState_BookLikeViewState.equals(that.likeState_BookLikeViewState) : that.likeState_BookLikeViewState != null) {
      object.setLikeState(likeState_BookLikeViewState);
    }
    // Only a switch between null and non-null reaches the view here; replacing one non-null
    // listener with another does not call setLikeCallback.
    if ((likeCallback_OnClickListener == null) != (that.likeCallback_OnClickListener == null)) {
      object.setLikeCallback(likeCallback_OnClickListener);
    }
    if ((shareCallback_OnClickListener == null) != (that.shareCallback_OnClickListener == null)) {
      object.setShareCallback(shareCallback_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final BpHeaderView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(BpHeaderView object) {
    super.unbind(object);
    // Detaching both listeners keeps a recycled view from carrying this row's click handlers into
    // its next binding.
    object.setLikeCallback(null);
    object.setShareCallback(null);
  }

  public BpHeaderViewModel_ image(String image) {
    // onMutation runs before the assignment so the base class can reject a change to a model that
    // is already added to a controller.
    onMutation();
    this.image_String = image;
    return this;
  }

  public BpHeaderViewModel_ likeState(BookLikeViewState likeState) {
    onMutation();
    this.likeState_BookLikeViewState = likeState;
    return this;
  }

  public BpHeaderViewModel_ likeCallback(View.OnClickListener likeCallback) {
    onMutation();
    this.likeCallback_OnClickListener = likeCallback;
    return this;
  }

  public BpHeaderViewModel_ shareCallback(View.OnClickListener shareCallback) {
    onMutation();
    this.shareCallback_OnClickListener = shareCallback;
    return this;
  }

  @Override
  public BpHeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BpHeaderViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BpHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BpHeaderViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BpHeaderViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BpHeaderViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BpHeaderViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // buildView constructs the view in code and no layout resource exists, so any request for one
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total makes the row fill a whole grid row; with 3 spans it takes all 3.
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
  public int hashCode() {
    int result = super.hashCode();
    // Each field folds in as 31 * result + part; with base hash h, both values null and both
    // listeners set, the result is 923521h + 32, wrapping on int overflow.
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (likeState_BookLikeViewState != null ? likeState_BookLikeViewState.hashCode() : 0);
    result = 31 * result + (likeCallback_OnClickListener != null ? 1 : 0);
    result = 31 * result + (shareCallback_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BpHeaderViewModel_{" + "image_String=" + image_String + ", " + "likeState_BookLikeViewState=" + likeState_BookLikeViewState + ", " + "likeCallback_OnClickListener=" + likeCallback_OnClickListener + ", " + "shareCallback_OnClickListener=" + shareCallback_OnClickListener + "}" + super.toString();
  }
}
