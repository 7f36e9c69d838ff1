package gm.passion.app.ui.v2.main.views;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for a full-width MediumBookV2View row. All fields start null, and a null is passed
 * to the view setters unchanged.
 */
public final class MediumBookV2ViewModel_
    extends EpoxyModel
    implements GeneratedModel {
  public String image_String = null;

  public CharSequence bookName_CharSequence = null;

  public View.OnClickListener callback_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(View view, int position) {
    // Throws if a field was changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded(position,
        "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public View buildView(ViewGroup parent) {
    MediumBookV2View v = new MediumBookV2View(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(View itemView) {
    MediumBookV2View view = (MediumBookV2View) itemView;
    view.setCallback(callback_OnClickListener);
    view.setBookName(bookName_CharSequence);
    view.setImage(image_String);
  }

  @Override
  public void bind(EpoxyModel previouslyBoundModel, View itemView) {
    MediumBookV2View view = (MediumBookV2View) itemView;
    if (!(previouslyBoundModel instanceof MediumBookV2ViewModel_)) {
      view.setCallback(callback_OnClickListener);
      view.setBookName(bookName_CharSequence);
      view.setImage(image_String);
      return;
    }
    MediumBookV2ViewModel_ that = (MediumBookV2ViewModel_) previouslyBoundModel;
    // The listener counts only by presence, so it is set again only when exactly one side is null.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      view.setCallback(callback_OnClickListener);
    }
    if (bookName_CharSequence != null ? !bookName_CharSequence.equals(that.bookName_CharSequence) : that.bookName_CharSequence != null) {
      view.setBookName(bookName_CharSequence);
    }
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      view.setImage(image_String);
    }
  }

  @Override
  public void unbind(View itemView) {
    MediumBookV2View view = (MediumBookV2View) itemView;
    // Clears the listener so a recycled view stops calling this model's callback.
    view.setCallback(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount) {
    // Takes every span, so the row fills the whole width of a grid.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void handlePostBind(int position, View view) {
    validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MediumBookV2ViewModel_)) return false;
    if(!super.equals(o)) return false;
    MediumBookV2ViewModel_ that = (MediumBookV2ViewModel_) o;
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      return false;
    }
    if (bookName_CharSequence != null ? !bookName_CharSequence.equals(that.bookName_CharSequence) : that.bookName_CharSequence != null) {
      return false;
    }
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5; listeners only count by presence
    int result = super.hashCode() * 28629151;
    // Result is base*31^7 + image*961 + bookName*31, plus 1 when a callback is set.
    result = result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (bookName_CharSequence != null ? bookName_CharSequence.hashCode() : 0);
    result = 31 * result + (callback_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MediumBookV2ViewModel_{" +
        "image_String=" + image_String +
        ", bookName_CharSequence=" + bookName_CharSequence +
        ", callback_OnClickListener=" + callback_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // Views come only from buildView, so any request for a layout resource fails here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
