package gm.passion.app.ui.v2.main.views;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Model for one Grid2By5V2View. Equality covers the five strings but only whether a click listener
 * is present, so swapping one non-null listener for another counts as no change.
 */
public final class Grid2By5V2ViewModel_ extends EpoxyModel
    implements GeneratedModel {
  public String rating_String;
  public String image_String;
  public String genre_String;
  public String bookName_String;
  public String readCount_String;
  public View.OnClickListener callback_OnClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    controller.addInternal(this);
    // The model is registered first and then handed to the debug check, which later reports edits
    // made after this point.
    addWithDebugValidation(controller);
  }

  @Override
  public View buildView(ViewGroup parent) {
    Grid2By5V2View v = new Grid2By5V2View(parent.getContext());
    // The view sizes itself to its content both ways. MarginLayoutParams lets the enclosing list
    // apply margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(View view) {
    bind((Grid2By5V2View) view);
  }

  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public void bind(Grid2By5V2View object) {
    object.setReadCount(readCount_String);
    object.setGenre(genre_String);
    object.setCallback(callback_OnClickListener);
    object.setBookName(bookName_String);
    object.setRating(rating_String);
    object.setImage(image_String);
  }

  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  @Override
  public void bind(EpoxyModel previousModel, View view) {
    Grid2By5V2View object = (Grid2By5V2View) view;
    // A previous model of another type gives nothing to diff against, so every setter runs.
    if (!(previousModel instanceof Grid2By5V2ViewModel_)) {
      bind(object);
      return;
    }
    Grid2By5V2ViewModel_ that = (Grid2By5V2ViewModel_) previousModel;
    // A setter runs only when its value differs. Two nulls count as equal, while null against a
    // value counts as a change.
    if ((readCount_String != null ? !readCount_String.equals(that.readCount_String) : that.readCount_String != null)) {
      object.setReadCount(readCount_String);
    }
    if ((genre_String != null ? !genre_String.equals(that.genre_String) : that.genre_String != null)) {
      object.setGenre(genre_String);
    }
    // Only a switch between null and non-null re-sets the callback. A different non-null listener
    // leaves the old one on the view.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      object.setCallback(callback_OnClickListener);
    }
    if ((bookName_String != null ? !bookName_String.equals(that.bookName_String) : that.bookName_String != null)) {
      object.setBookName(bookName_String);
    }
    if ((rating_String != null ? !rating_String.equals(that.rating_String) : that.rating_String != null)) {
      object.setRating(rating_String);
    }
    if ((image_String != null ? !image_String.equals(that.image_String) : that.image_String != null)) {
      object.setImage(image_String);
    }
  }

  /**
   * Dropping the listener keeps a recycled view from holding the previous callback.
   */
  @Override
  public void unbind(View object) {
    ((Grid2By5V2View) object).setCallback(null);
  }

  @Override
  public int getDefaultLayout() {
    // buildView creates the view in code, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(View object, int position) {
    validateStateHasNotChangedSinceAdded(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void handlePostBind(int position, View object) {
    validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
  }

  @Override
  public int getSpanSize(int spanCount) {
    // Taking every span makes the item fill a whole grid row.
    return spanCount;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "Grid2By5V2ViewModel_{"
        + "rating_String=" + rating_String
        + ", image_String=" + image_String
        + ", genre_String=" + genre_String
        + ", bookName_String=" + bookName_String
        + ", readCount_String=" + readCount_String
        + ", callback_OnClickListener=" + callback_OnClickListener
        + "}" + super.toString();
  }

  @Override
  public int hashCode() {
    // 31^5: the unused listener slots always hash to zero
    int result = super.hashCode() * 28629151;
    result = result + (rating_String != null ? rating_String.hashCode() : 0);
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (genre_String != null ? genre_String.hashCode() : 0);
    result = 31 * result + (bookName_String != null ? bookName_String.hashCode() : 0);
    result = 31 * result + (readCount_String != null ? readCount_String.hashCode() : 0);
    // Only presence is hashed (1 or 0), matching equals. Two models with different listeners hash
    // alike.
    result = 31 * result + (callback_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // instanceof also rejects null.
    if (!(o instanceof Grid2By5V2ViewModel_)) return false;
    if (!super.equals(o)) return false;
    Grid2By5V2ViewModel_ that = (Grid2By5V2ViewModel_) o;
    if ((rating_String != null ? !rating_String.equals(that.rating_String) : that.rating_String != null)) return false;
    if ((image_String != null ? !image_String.equals(that.image_String) : that.image_String != null)) return false;
    if ((genre_String != null ? !genre_String.equals(that.genre_String) : that.genre_String != null)) return false;
    if ((bookName_String != null ? !bookName_String.equals(that.bookName_String) : that.bookName_String != null)) return false;
    if ((readCount_String != null ? !readCount_String.equals(that.readCount_String) : that.readCount_String != null)) return false;
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) return false;
    return true;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
