/*
 * Epoxy model for a full-width ListenButtonPlusReadView that carries two separate click listeners,
 * a listen callback and a read callback. Setters store them, bind pushes both to a view built in
 * code, and unbind clears both. The partial bind pushes each listener only when it flipped between
 * null and set. equals and hashCode also see each listener only as present or absent, so swapping
 * one non-null listener for another is not a change.
 */
package gm.passion.app.ui.v2.views;

import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class ListenButtonPlusReadViewModel_ extends EpoxyModel<ListenButtonPlusReadView> implements GeneratedModel<ListenButtonPlusReadView> {
  public View.OnClickListener listenCallback_OnClickListener = null;

  public View.OnClickListener readCallback_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // With debug validation on, this records the controller and the model's state, which both
    // bind-time checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ListenButtonPlusReadView object, final int position) {
    // Throws if either listener was changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ListenButtonPlusReadView buildView(ViewGroup parent) {
    ListenButtonPlusReadView v = new ListenButtonPlusReadView(parent.getContext());
    // Full parent width, with height taken from the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final ListenButtonPlusReadView object) {
    super.bind(object);
    object.setListenCallback(listenCallback_OnClickListener);
    object.setReadCallback(readCallback_OnClickListener);
  }

  @Override
  public void bind(final ListenButtonPlusReadView object, EpoxyModel previouslyBoundModel) {
    // A model of another type gives no baseline, so both listeners are set.
    if (!(previouslyBoundModel instanceof ListenButtonPlusReadViewModel_)) {
      bind(object);
      return;
    }
    ListenButtonPlusReadViewModel_ that = (ListenButtonPlusReadViewModel_) previouslyBoundModel;
    super.bind(object);
    // Each listener is checked on its own. For example, if only the read listener goes from null
    // to set, only setReadCallback runs.
    if ((listenCallback_OnClickListener == null) != (that.listenCallback_OnClickListener == null)) {
      object.setListenCallback(listenCallback_OnClickListener);
    }
    if ((readCallback_OnClickListener == null) != (that.readCallback_OnClickListener == null)) {
      // A new non-null read listener replacing an older non-null one is not pushed, so the view
      // keeps the earlier one.
      object.setReadCallback(readCallback_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final ListenButtonPlusReadView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ListenButtonPlusReadView object) {
    super.unbind(object);
    // Both listeners are dropped so a recycled view keeps neither of this model's callbacks.
    object.setListenCallback(null);
    object.setReadCallback(null);
  }

  public ListenButtonPlusReadViewModel_ listenCallback(View.OnClickListener listenCallback) {
    // onMutation runs first so that changing an already-added model can be reported.
    onMutation();
    this.listenCallback_OnClickListener = listenCallback;
    return this;
  }

  public ListenButtonPlusReadViewModel_ readCallback(View.OnClickListener readCallback) {
    onMutation();
    this.readCallback_OnClickListener = readCallback;
    return this;
  }

  @Override
  public ListenButtonPlusReadViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListenButtonPlusReadViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListenButtonPlusReadViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListenButtonPlusReadViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListenButtonPlusReadViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListenButtonPlusReadViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListenButtonPlusReadViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always fills the row, for example 3 of 3 spans in a three-column grid.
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
    if (!(o instanceof ListenButtonPlusReadViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListenButtonPlusReadViewModel_ that = (ListenButtonPlusReadViewModel_) o;
    // Same null-only rule as the partial bind, applied to each listener in turn.
    if ((listenCallback_OnClickListener == null) != (that.listenCallback_OnClickListener == null)) {
      return false;
    }
    if ((readCallback_OnClickListener == null) != (that.readCallback_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (listenCallback_OnClickListener != null ? 1 : 0);
    // With super hash h, both listeners set gives 31*(31*h+1)+1, and only the read one set gives
    // 31*(31*h)+1.
    result = 31 * result + (readCallback_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListenButtonPlusReadViewModel_{" + "listenCallback_OnClickListener=" + listenCallback_OnClickListener + ", " + "readCallback_OnClickListener=" + readCallback_OnClickListener + "}" + super.toString();
  }
}
