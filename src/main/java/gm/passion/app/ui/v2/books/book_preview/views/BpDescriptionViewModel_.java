/*
 * Epoxy model that builds a BpDescriptionView in code and binds text, a read-more flag, a click
 * listener and a Paris style. The style defaults to one built from BpDescriptionView.defaultStyle
 * and is applied before the data setters run; the plain bind checks it against a tag saved on the
 * view, while the diffing bind checks it against the previous model. Listeners are compared only
 * by whether they are null, in diffing as well as in equals and hashCode, and unbind clears the
 * listener from the view.
 */
package gm.passion.app.ui.v2.books.book_preview.views;

import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StyleBuilderCallback;
import com.airbnb.paris.styles.Style;
import com.airbnb.viewmodeladapter.R;

public final class BpDescriptionViewModel_ extends EpoxyModel<BpDescriptionView> implements GeneratedModel<BpDescriptionView> {
  /**
   * Built once and shared by every model that never calls styleBuilder, so those models always
   * match each other in the style checks.
   */
  public static final Style DEFAULT_PARIS_STYLE = new BpDescriptionViewStyleApplier.StyleBuilder().add(BpDescriptionView.defaultStyle).build();

  public String text_String = null;

  /**
   * A boxed Boolean, so null is a distinct state from FALSE in equals, hashCode and diffing.
   */
  public Boolean readMoreEnabled_Boolean = null;

  /**
   * Only whether this is null takes part in equals, hashCode and the diffing bind.
   */
  public View.OnClickListener callback_OnClickListener = null;

  public Style style = DEFAULT_PARIS_STYLE;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BpDescriptionView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public BpDescriptionView buildView(ViewGroup parent) {
    BpDescriptionView v = new BpDescriptionView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final BpDescriptionView object) {
    // A recycled view whose saved tag already equals this style skips re-applying it; after
    // applying, the tag records the style for the next bind.
    if (!java.util.Objects.equals(style, object.getTag(R.id.epoxy_saved_view_style))) {
      new BpDescriptionViewStyleApplier(object).apply(style);
      object.setTag(R.id.epoxy_saved_view_style, style);
    }
    // The style goes on first, so if it sets any of the same properties, the data setters below
    // still take effect.
    super.bind(object);
    object.setText(text_String);
    object.setReadMoreEnabled(readMoreEnabled_Boolean);
    object.setCallback(callback_OnClickListener);
  }

  @Override
  public void bind(final BpDescriptionView object, EpoxyModel previouslyBoundModel) {
    if (!(previouslyBoundModel instanceof BpDescriptionViewModel_)) {
      bind(object);
      return;
    }
    BpDescriptionViewModel_ that = (BpDescriptionViewModel_) previouslyBoundModel;
    // Here the previous model's style stands in for the view tag; the tag is still updated so a
    // later plain bind finds the correct value.
    if (!java.util.Objects.equals(style, that.style)) {
      new BpDescriptionViewStyleApplier(object).apply(style);
      object.setTag(R.id.epoxy_saved_view_style, style);
    }
    super.bind(object);
    if (text_String != null ? !text_String.equals(that.text_String) : that.text_String != null) {
      object.setText(text_String);
    }
    // Compared with equals, so a change from null to FALSE counts as a change and calls the
    // setter.
    if (readMoreEnabled_Boolean != null ? !readMoreEnabled_Boolean.equals(that.readMoreEnabled_Boolean) : that.readMoreEnabled_Boolean != null) {
      object.setReadMoreEnabled(readMoreEnabled_Boolean);
    }
    // Only a switch between null and non-null re-sets the listener here; going from one non-null
    // listener to another leaves the listener already on the view in place.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      object.setCallback(callback_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final BpDescriptionView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(BpDescriptionView object) {
    super.unbind(object);
    // Clears the listener so that a recycled view holds no reference to it.
    object.setCallback(null);
  }

  public BpDescriptionViewModel_ text(String text) {
    onMutation();
    this.text_String = text;
    return this;
  }

  public BpDescriptionViewModel_ readMoreEnabled(Boolean readMoreEnabled) {
    onMutation();
    this.readMoreEnabled_Boolean = readMoreEnabled;
    return this;
  }

  public BpDescriptionViewModel_ callback(View.OnClickListener callback) {
    onMutation();
    this.callback_OnClickListener = callback;
    return this;
  }

  public BpDescriptionViewModel_ styleBuilder(StyleBuilderCallback<BpDescriptionViewStyleApplier.StyleBuilder> builderCallback) {
    BpDescriptionViewStyleApplier.StyleBuilder builder = new BpDescriptionViewStyleApplier.StyleBuilder();
    // The caller's builder starts from the default style, so its additions are layered on top of
    // it rather than replacing it.
    builderCallback.buildStyle(builder.add(BpDescriptionView.defaultStyle));
    // onMutation runs after the callback has built the style but before the field changes.
    onMutation();
    this.style = builder.build();
    return this;
  }

  @Override
  public BpDescriptionViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BpDescriptionViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BpDescriptionViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BpDescriptionViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BpDescriptionViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BpDescriptionViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BpDescriptionViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // The view is created in buildView, so no layout resource exists.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans the full row; with 4 total spans this returns 4.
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
    if (!(o instanceof BpDescriptionViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BpDescriptionViewModel_ that = (BpDescriptionViewModel_) o;
    if (text_String != null ? !text_String.equals(that.text_String) : that.text_String != null) {
      return false;
    }
    if (readMoreEnabled_Boolean != null ? !readMoreEnabled_Boolean.equals(that.readMoreEnabled_Boolean) : that.readMoreEnabled_Boolean != null) {
      return false;
    }
    // Two models holding different non-null listeners still count as equal here.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      return false;
    }
    if (style != null ? !style.equals(that.style) : that.style != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (text_String != null ? text_String.hashCode() : 0);
    result = 31 * result + (readMoreEnabled_Boolean != null ? readMoreEnabled_Boolean.hashCode() : 0);
    // Any non-null listener adds 1, so its identity never changes the hash; with only the listener
    // set, the result is 923521 times the base hash plus 31.
    result = 31 * result + (callback_OnClickListener != null ? 1 : 0);
    result = 31 * result + (style != null ? style.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BpDescriptionViewModel_{" + "text_String=" + text_String + ", " + "readMoreEnabled_Boolean=" + readMoreEnabled_Boolean + ", " + "callback_OnClickListener=" + callback_OnClickListener + "}" + super.toString();
  }
}
