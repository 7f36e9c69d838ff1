package gm.passion.app.ui.v2.views;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StyleBuilderCallback;
import com.airbnb.paris.styles.Style;
import gm.passion.app.R;
import java.util.Objects;

/**
 * A {@link com.airbnb.epoxy.EpoxyModel} representing a {@link BpDividerView}.
 */
public final class BpDividerViewModel_ extends EpoxyModel<BpDividerView> implements GeneratedModel<BpDividerView> {
  public static final Style DEFAULT_PARIS_STYLE =  new BpDividerViewStyleApplier.StyleBuilder().add(BpDividerView.defaultStyle).build();

  public Style style = DEFAULT_PARIS_STYLE;

  public BpDividerViewModel_() {
    super();
  }

  /**
   * Builds a style from the default style plus the callback's additions and sets it on this model.
   */
  public void styleBuilder(StyleBuilderCallback<BpDividerViewStyleApplier.StyleBuilder> styleBuilderCallback) {
    BpDividerViewStyleApplier.StyleBuilder styleBuilder = new BpDividerViewStyleApplier.StyleBuilder();
    styleBuilder.add(BpDividerView.defaultStyle);
    styleBuilderCallback.buildStyle(styleBuilder);
    Style style = styleBuilder.build();
    // onMutation runs before the field changes. That way a change made after the model was added
    // to a controller is caught by validation.
    onMutation();
    this.style = style;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public BpDividerView buildView(ViewGroup parent) {
    BpDividerView v = new BpDividerView(parent.getContext(), null, 0);
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BpDividerView view, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    // This only warms the style cache off the main thread. The tag is not set here, so bind still
    // applies the style on the main thread.
    if (!Objects.equals(style, view.getTag(R.id.epoxy_saved_view_style))) {
      // Apply the style on a background thread to warm the cache
      AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
        @Override
        public void run() {
          new BpDividerViewStyleApplier(view).apply(style);
        }
      });
    }
  }

  @Override
  public void bind(BpDividerView object) {
    // The saved tag lets a recycled view that already has this style skip applying it again.
    if (!Objects.equals(style, object.getTag(R.id.epoxy_saved_view_style))) {
      new BpDividerViewStyleApplier(object).apply(style);
      object.setTag(R.id.epoxy_saved_view_style, style);
    }
  }

  @Override
  public void bind(BpDividerView object, EpoxyModel<?> previousModel) {
    // With a model of another type there is nothing to compare, so a full bind runs. Otherwise the
    // style is applied again only when it differs from the previous model's style.
    if (!(previousModel instanceof BpDividerViewModel_)) {
      bind(object);
    } else {
      BpDividerViewModel_ that = (BpDividerViewModel_) previousModel;
      if (!Objects.equals(style, that.style)) {
        new BpDividerViewStyleApplier(object).apply(style);
        object.setTag(R.id.epoxy_saved_view_style, style);
      }
    }
  }

  @Override
  public void handlePostBind(final BpDividerView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BpDividerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // The view is built in code by buildView, so no layout resource exists.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // A divider always spans the full row.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BpDividerViewModel_)) return false;
    if (!super.equals(o)) return false;
    BpDividerViewModel_ that = (BpDividerViewModel_) o;
    // Two models are equal only when the base model fields and the style both match, so a style
    // change forces a rebind.
    if (style != null ? !style.equals(that.style) : that.style != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (style != null ? style.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BpDividerViewModel_{" +
        "style=" + style +
        "}" + super.toString();
  }

  @Override
  public void unbind(BpDividerView object) {
    super.unbind(object);
  }

}
