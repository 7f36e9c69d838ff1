package gm.passion.app.ui.v2.books.book_preview.views;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for BpAuthorHeader. The view is built in code, and the image and author name are its
 * only state.
 */
public final class BpAuthorHeaderModel_ extends EpoxyModel implements GeneratedModel {
  public String authorName_String;
  public String image_String;

  @Override
  public final void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public final void bind(View view) {
    BpAuthorHeader object = (BpAuthorHeader) view;
    object.setAuthorName(authorName_String);
    object.setImage(image_String);
  }

  @Override
  public final View buildView(ViewGroup parent) {
    View v = new BpAuthorHeader(parent.getContext());
    // The view spans the full width, and its height wraps the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BpAuthorHeaderModel_)) return false;
    if (!super.equals(o)) return false;

    BpAuthorHeaderModel_ that = (BpAuthorHeaderModel_) o;

    // Null-safe comparison: two null values count as equal.
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      return false;
    }
    if (authorName_String != null ? !authorName_String.equals(that.authorName_String) : that.authorName_String != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int getDefaultLayout() {
    // Views are made by buildView, so this must never be reached.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int position) {
    return position;
  }

  @Override
  public final void handlePostBind(int position, View view) {
    BpAuthorHeader object = (BpAuthorHeader) view;
    // Fails if the model's state changed after it was added to the controller.
    validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
  }

  @Override
  public final void handlePreBind(View view, int position) {
    BpAuthorHeader object = (BpAuthorHeader) view;
    validateStateHasNotChangedSinceAdded(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // With super hash h, image hash a and name hash b, the result is h·31^6 + 31·a + b.
    result = 31 * (result + (image_String != null ? image_String.hashCode() : 0));
    result = result + (authorName_String != null ? authorName_String.hashCode() : 0);
    return result;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    return "BpAuthorHeaderModel_{"
        +"image_String=" + image_String
        +", authorName_String=" + authorName_String
        + "}"
        + super.toString();
  }

  @Override
  public final void unbind(View view) {
    // No listeners are set on this view, so nothing needs clearing on unbind.
    BpAuthorHeader object = (BpAuthorHeader) view;
  }

  @Override
  public final void bind(EpoxyModel previousModel, View view) {
    BpAuthorHeader object = (BpAuthorHeader) view;
    // If the previous model is of another type, every field is set.
    if (!(previousModel instanceof BpAuthorHeaderModel_)) {
      object.setAuthorName(authorName_String);
      object.setImage(image_String);
      return;
    }
    BpAuthorHeaderModel_ that = (BpAuthorHeaderModel_) previousModel;
    // Only fields that differ from the previous model are pushed to the view.
    if (authorName_String != null ? !authorName_String.equals(that.authorName_String) : that.authorName_String != null) {
      object.setAuthorName(authorName_String);
    }
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      object.setImage(image_String);
    }
  }

  @Override
  public final int getViewType() {
    return 0;
  }
}
