package gm.passion.app.ui.v2.books.book_preview.views;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStyleApplier;

import com.adcolony.sdk.z0$a;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.paris.StyleBuilder;
import com.airbnb.paris.styles.Style;

import java.util.Objects;

/**
 * Epoxy model for BpDescriptionView that holds text, the read-more flag, a click listener and a
 * Paris style.
 */
public final class BpDescriptionViewModel_ extends EpoxyModel implements GeneratedModel {
  public static final Style DEFAULT_PARIS_STYLE;
  static {
  // Built once from BpDescriptionView.defaultStyle when the class loads.
  StyleBuilder styleBuilder = new BpDescriptionViewStyleApplier$StyleBuilder();
  styleBuilder.add(BpDescriptionView.defaultStyle);
  DEFAULT_PARIS_STYLE = styleBuilder.build();
  }

  public View.OnClickListener callback_OnClickListener;
  public Boolean readMoreEnabled_Boolean;
  public Style style;
  public String text_String;

  @Override
  public final void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public final void bind(View view) {
    bind((BpDescriptionView) view);
  }

  @Override
  public final View buildView(ViewGroup parent) {
    View v = new BpDescriptionView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BpDescriptionViewModel_)) return false;
    if (!super.equals(o)) return false;

    BpDescriptionViewModel_ that = (BpDescriptionViewModel_) o;

    if (text_String != null ? !text_String.equals(that.text_String) : that.text_String != null) {
      return false;
    }
    if (readMoreEnabled_Boolean != null ? !readMoreEnabled_Boolean.equals(that.readMoreEnabled_Boolean) : that.readMoreEnabled_Boolean != null) {
      return false;
    }
    // Listeners are compared only by being null or not. Swapping one non-null listener for another
    // leaves the models equal.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      return false;
    }
    if (style != null ? !style.equals(that.style) : that.style != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int getDefaultLayout() {
    // Views are created by buildView. A layout resource is never used.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int position) {
    return position;
  }

  @Override
  public final void handlePostBind(int position, View view) {
    BpDescriptionView object = (BpDescriptionView) view;
    validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
  }

  @Override
  public final void handlePreBind(View view, int position) {
    View object = (BpDescriptionView) view;
    validateStateHasNotChangedSinceAdded(position, "The model was changed between being added to the controller and being bound.");
    // Style differs from the one saved on the view: prepare it in the background
    if (!Objects.equals(style, object.getTag(2131362333))) {
      AsyncTask.THREAD_POOL_EXECUTOR.execute(
          new z0$a(this, object, position, 2));
    }
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = 31 * (result + (text_String != null ? text_String.hashCode() : 0));
    // With super hash h, text hash t, flag hash r, listener bit c (1 if set) and style hash s, the
    // result is h·31^8 + 31^3·t + 961·r + 31·c + s. Listener identity is left out, to match
    // equals.
    result = 31 * (31 * (result + (readMoreEnabled_Boolean != null ? readMoreEnabled_Boolean.hashCode() : 0)) + (callback_OnClickListener != null ? 1 : 0));
    result = result + (style != null ? style.hashCode() : 0);
    return result;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    return "BpDescriptionViewModel_{"
        +"text_String=" + text_String
        +", readMoreEnabled_Boolean=" + readMoreEnabled_Boolean
        +", callback_OnClickListener=" + callback_OnClickListener
        +", style=" + style
        + "}"
        + super.toString();
  }

  @Override
  public final void unbind(View view) {
    ((BpDescriptionView) view).setCallback(null);
  }

  @Override
  public final void bind(EpoxyModel previousModel, View view) {
    BpDescriptionView object = (BpDescriptionView) view;
    if (!(previousModel instanceof BpDescriptionViewModel_)) {
      bind(object);
      return;
    }
    BpDescriptionViewModel_ that = (BpDescriptionViewModel_) previousModel;
    // Style is applied before the setters below, so their values go on top of it.
    if (!Objects.equals(style, that.style)) {
      new ViewStyleApplier(object, 3).apply(style);
      // The style is stored in the tag so a later bind can skip reapplying an equal style.
      object.setTag(2131362333, style);
    }
    if (readMoreEnabled_Boolean != null ? !readMoreEnabled_Boolean.equals(that.readMoreEnabled_Boolean) : that.readMoreEnabled_Boolean != null) {
      object.setReadMoreEnabled(readMoreEnabled_Boolean);
    }
    // A changed listener is set only when its nullness differs from the previous model.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      object.setCallback(callback_OnClickListener);
    }
    if (text_String != null ? !text_String.equals(that.text_String) : that.text_String != null) {
      object.setText(text_String);
    }
  }

  public final void bind(BpDescriptionView object) {
    // A view already tagged with an equal style is not restyled.
    if (!Objects.equals(style, object.getTag(2131362333))) {
      new ViewStyleApplier(object, 3).apply(style);
      object.setTag(2131362333, style);
    }
    // Unlike the diffing bind, this sets every field, including null values.
    object.setReadMoreEnabled(readMoreEnabled_Boolean);
    object.setCallback(callback_OnClickListener);
    object.setText(text_String);
  }

  @Override
  public final int getViewType() {
    return 0;
  }
}
