package gm.passion.app.ui.v2.main.views;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for one full-span LargeBookV2View row. Every public field is read in both bind
 * methods, equals, hashCode and toString, so a new field has to be added to all of them.
 */
public final class LargeBookV2ViewModel_
    extends EpoxyModel
    implements GeneratedModel {
  public String image_String;

  public CharSequence bookName_CharSequence;

  public CharSequence genre_CharSequence;

  public String readCount_String;

  public View.OnClickListener callback_OnClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(View view, int position) {
    // Throws if a field was changed after addTo and before this bind. Set fields only before the
    // model is added.
    validateStateHasNotChangedSinceAdded(position,
        "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public View buildView(ViewGroup parent) {
    LargeBookV2View v = new LargeBookV2View(parent.getContext());
    // Wraps content in both directions, while the other book rows here match the parent width.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(View itemView) {
    LargeBookV2View view = (LargeBookV2View) itemView;
    view.setReadCount(readCount_String);
    view.setGenre(genre_CharSequence);
    view.setCallback(callback_OnClickListener);
    view.setBookName(bookName_CharSequence);
    view.setImage(image_String);
  }

  @Override
  public void bind(EpoxyModel previouslyBoundModel, View itemView) {
    LargeBookV2View view = (LargeBookV2View) itemView;
    // A model of another class was bound last, so there is nothing to diff against and every
    // setter runs.
    if (!(previouslyBoundModel instanceof LargeBookV2ViewModel_)) {
      view.setReadCount(readCount_String);
      view.setGenre(genre_CharSequence);
      view.setCallback(callback_OnClickListener);
      view.setBookName(bookName_CharSequence);
      view.setImage(image_String);
      return;
    }
    LargeBookV2ViewModel_ that = (LargeBookV2ViewModel_) previouslyBoundModel;
    if (readCount_String != null ? !readCount_String.equals(that.readCount_String) : that.readCount_String != null) {
      view.setReadCount(readCount_String);
    }
    if (genre_CharSequence != null ? !genre_CharSequence.equals(that.genre_CharSequence) : that.genre_CharSequence != null) {
      view.setGenre(genre_CharSequence);
    }
    // Listeners count only by presence, as in equals and hashCode. The callback is set again only
    // when exactly one side is null.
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
    LargeBookV2View view = (LargeBookV2View) itemView;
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
    if (!(o instanceof LargeBookV2ViewModel_)) return false;
    // The base model state must match before any field is compared.
    if(!super.equals(o)) return false;
    LargeBookV2ViewModel_ that = (LargeBookV2ViewModel_) o;
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      return false;
    }
    if (bookName_CharSequence != null ? !bookName_CharSequence.equals(that.bookName_CharSequence) : that.bookName_CharSequence != null) {
      return false;
    }
    if (genre_CharSequence != null ? !genre_CharSequence.equals(that.genre_CharSequence) : that.genre_CharSequence != null) {
      return false;
    }
    if (readCount_String != null ? !readCount_String.equals(that.readCount_String) : that.readCount_String != null) {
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
    // The base hash ends up times 31^9 and image times 31^4, so each field weighs a different
    // power of 31. Int overflow just wraps.
    result = result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (bookName_CharSequence != null ? bookName_CharSequence.hashCode() : 0);
    result = 31 * result + (genre_CharSequence != null ? genre_CharSequence.hashCode() : 0);
    result = 31 * result + (readCount_String != null ? readCount_String.hashCode() : 0);
    result = 31 * result + (callback_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LargeBookV2ViewModel_{" +
        "image_String=" + image_String +
        ", bookName_CharSequence=" + bookName_CharSequence +
        ", genre_CharSequence=" + genre_CharSequence +
        ", readCount_String=" + readCount_String +
        ", callback_OnClickListener=" + callback_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // Views come only from buildView, so any path that asks for a layout resource fails here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
