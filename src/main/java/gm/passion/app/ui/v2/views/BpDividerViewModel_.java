/*
 * Epoxy model for a divider view built in code with full width and wrapped height, whose only own
 * state is a Paris style applied on bind. The style starts as the view's default style and can be
 * rebuilt with styleBuilder, which layers the caller's changes on top of that default. Equality
 * and hash include the style, so a style change makes the model count as changed and get rebound.
 */
package gm.passion.app.ui.v2.views;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StyleBuilderCallback;
import com.airbnb.paris.styles.Style;
import com.airbnb.viewmodeladapter.R;

/**
 * A {@link com.airbnb.epoxy.EpoxyModel} representing a {@link BpDividerView}.
 */
public final class BpDividerViewModel_ extends EpoxyModel<BpDividerView> implements GeneratedModel<BpDividerView> {
  /**
   * Built once and shared by every instance until styleBuilder replaces it.
   */
  public static final Style DEFAULT_PARIS_STYLE = new BpDividerViewStyleApplier.StyleBuilder().add(BpDividerView.defaultStyle).build();

  public Style style = DEFAULT_PARIS_STYLE;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state so the pre- and post-bind checks can tell whether it was changed
    // later.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BpDividerView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public BpDividerView buildView(ViewGroup parent) {
    BpDividerView v = new BpDividerView(parent.getContext(), null, 0);
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final BpDividerView object) {
    // The last applied style is kept as a tag on the view, so a recycled view that already has
    // this style skips re-applying it.
    if (!java.util.Objects.equals(style, object.getTag(R.id.epoxy_saved_view_style))) {
      new BpDividerViewStyleApplier(object).apply(style);
      object.setTag(R.id.epoxy_saved_view_style, style);
    }
    super.bind(object);
  }

  @Override
  public void bind(final BpDividerView object, EpoxyModel previouslyBoundModel) {
    // With no earlier model of this type to compare against, fall back to the full bind, which
    // checks the view's tag.
    if (!(previouslyBoundModel instanceof BpDividerViewModel_)) {
      bind(object);
      return;
    }
    BpDividerViewModel_ that = (BpDividerViewModel_) previouslyBoundModel;
    // Compares against the previous model's style instead of the view tag, but still updates the
    // tag so a later full bind sees the current style.
    if (!java.util.Objects.equals(style, that.style)) {
      new BpDividerViewStyleApplier(object).apply(style);
      object.setTag(R.id.epoxy_saved_view_style, style);
    }
    super.bind(object);
  }

  @Override
  public void handlePostBind(final BpDividerView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(BpDividerView object) {
    super.unbind(object);
  }

  public BpDividerViewModel_ styleBuilder(StyleBuilderCallback<BpDividerViewStyleApplier.StyleBuilder> builderCallback) {
    BpDividerViewStyleApplier.StyleBuilder builder = new BpDividerViewStyleApplier.StyleBuilder();
    // The callback gets a builder that already holds the default style, so it only needs to add
    // overrides.
    builderCallback.buildStyle(builder.add(BpDividerView.defaultStyle));
    // Called before the field changes, so Epoxy can catch edits to a model already added to a
    // controller.
    onMutation();
    this.style = builder.build();
    return this;
  }

  @Override
  public BpDividerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BpDividerViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BpDividerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BpDividerViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BpDividerViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BpDividerViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BpDividerViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // No layout resource exists because buildView creates the view in code, so asking for one
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Unless a spanSizeOverride is set, the divider fills the whole row, for example all 4 spans
    // of 4.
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
    if (!(o instanceof BpDividerViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BpDividerViewModel_ that = (BpDividerViewModel_) o;
    // Null-tolerant comparison, so two null styles count as equal.
    if (style != null ? !style.equals(that.style) : that.style != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Standard multiply-by-31 mix, where a null style contributes 0.
    result = 31 * result + (style != null ? style.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BpDividerViewModel_{" + "" + "}" + super.toString();
  }
}
