/*
 * Holds a rating, image, genre, book name and read count as strings, plus a click listener, for
 * one Grid3By4V2View item in an Epoxy list, and copies them onto that view. Values are set through
 * chained setters before the model is added. Epoxy creates the view in buildView, fills it through
 * bind or through the two-argument bind that pushes only values changed since the previously bound
 * model, and removes the listener in unbind. equals and hashCode span the same values, and the
 * checks before and after binding rely on them.
 */
package gm.passion.app.ui.v2.main.views;

import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class Grid3By4V2ViewModel_ extends EpoxyModel<Grid3By4V2View> implements GeneratedModel<Grid3By4V2View> {
  /**
   * Each field defaults to null, and the full bind forwards null to the matching view setter
   * without substitution.
   */
  public String rating_String = null;

  public String image_String = null;

  public String genre_String = null;

  public String bookName_String = null;

  public String readCount_String = null;

  /**
   * Compared only by null or non-null in equals, hashCode and the diff bind; the listener's
   * identity does not matter there.
   */
  public View.OnClickListener callback_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // All setters should run before this call; the checks around binding compare the state
    // recorded when the model is added with the state at bind time.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Grid3By4V2View object, final int position) {
    // Fails if the model changed between being added and being bound, for example a later call to
    // genre.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public Grid3By4V2View buildView(ViewGroup parent) {
    Grid3By4V2View v = new Grid3By4V2View(parent.getContext());
    // Full parent width and wrapped height; MarginLayoutParams allows margins on the item.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final Grid3By4V2View object) {
    super.bind(object);
    // All six values are set, nulls included, so nothing from an earlier item survives on a reused
    // view.
    object.setRating(rating_String);
    object.setImage(image_String);
    object.setGenre(genre_String);
    object.setBookName(bookName_String);
    object.setReadCount(readCount_String);
    object.setCallback(callback_OnClickListener);
  }

  @Override
  public void bind(final Grid3By4V2View object, EpoxyModel previouslyBoundModel) {
    // A previous model of another class cannot be diffed, so every value is pushed through the
    // full bind.
    if (!(previouslyBoundModel instanceof Grid3By4V2ViewModel_)) {
      bind(object);
      return;
    }
    Grid3By4V2ViewModel_ that = (Grid3By4V2ViewModel_) previouslyBoundModel;
    super.bind(object);
    // Each string is pushed only when it changed, with null equal to null. For example, bookName
    // null before and null now skips the call, while null then "Dune" calls setBookName("Dune").
    if (rating_String != null ? !rating_String.equals(that.rating_String) : that.rating_String != null) {
      object.setRating(rating_String);
    }
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      object.setImage(image_String);
    }
    if (genre_String != null ? !genre_String.equals(that.genre_String) : that.genre_String != null) {
      object.setGenre(genre_String);
    }
    if (bookName_String != null ? !bookName_String.equals(that.bookName_String) : that.bookName_String != null) {
      object.setBookName(bookName_String);
    }
    if (readCount_String != null ? !readCount_String.equals(that.readCount_String) : that.readCount_String != null) {
      object.setReadCount(readCount_String);
    }
    // Re-set only on a switch between null and non-null; swapping one non-null listener for
    // another leaves this call out.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      object.setCallback(callback_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final Grid3By4V2View object, int position) {
    // Runs after bind, so a model changed during bind is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(Grid3By4V2View object) {
    super.unbind(object);
    // Removes the listener so the recycled view no longer holds this model's listener.
    object.setCallback(null);
  }

  public Grid3By4V2ViewModel_ rating(String rating) {
    // onMutation precedes the write so the base class can refuse changes to a model already added;
    // each setter returns this for chaining.
    onMutation();
    this.rating_String = rating;
    return this;
  }

  public Grid3By4V2ViewModel_ image(String image) {
    onMutation();
    this.image_String = image;
    return this;
  }

  public Grid3By4V2ViewModel_ genre(String genre) {
    onMutation();
    this.genre_String = genre;
    return this;
  }

  public Grid3By4V2ViewModel_ bookName(String bookName) {
    onMutation();
    this.bookName_String = bookName;
    return this;
  }

  public Grid3By4V2ViewModel_ readCount(String readCount) {
    onMutation();
    this.readCount_String = readCount;
    return this;
  }

  public Grid3By4V2ViewModel_ callback(View.OnClickListener callback) {
    onMutation();
    this.callback_OnClickListener = callback;
    return this;
  }

  @Override
  public Grid3By4V2ViewModel_ id(long id) {
    // The id overloads narrow only the return type, letting id calls chain with the setters.
    super.id(id);
    return this;
  }

  @Override
  public Grid3By4V2ViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public Grid3By4V2ViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public Grid3By4V2ViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public Grid3By4V2ViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public Grid3By4V2ViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public Grid3By4V2ViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // The view is created in code, so no layout resource exists and this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Uses all spans of the row, for example 4 of 4, so the item fills the width.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // 0 stands in place of a layout id, because getDefaultLayout has none.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Grid3By4V2ViewModel_)) {
      return false;
    }
    // Base-class state must match before the properties are compared.
    if (!super.equals(o)) {
      return false;
    }
    Grid3By4V2ViewModel_ that = (Grid3By4V2ViewModel_) o;
    if (rating_String != null ? !rating_String.equals(that.rating_String) : that.rating_String != null) {
      return false;
    }
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      return false;
    }
    if (genre_String != null ? !genre_String.equals(that.genre_String) : that.genre_String != null) {
      return false;
    }
    if (bookName_String != null ? !bookName_String.equals(that.bookName_String) : that.bookName_String != null) {
      return false;
    }
    if (readCount_String != null ? !readCount_String.equals(that.readCount_String) : that.readCount_String != null) {
      return false;
    }
    // The listener counts only by nullness, in step with hashCode.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (rating_String != null ? rating_String.hashCode() : 0);
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (genre_String != null ? genre_String.hashCode() : 0);
    result = 31 * result + (bookName_String != null ? bookName_String.hashCode() : 0);
    result = 31 * result + (readCount_String != null ? readCount_String.hashCode() : 0);
    // A set listener adds 1 and a null one adds 0, so models that differ only in which listener
    // they hold hash the same and compare equal.
    result = 31 * result + (callback_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Base-class text from super.toString() follows the closing brace.
    return "Grid3By4V2ViewModel_{" + "rating_String=" + rating_String + ", " + "image_String=" + image_String + ", " + "genre_String=" + genre_String + ", " + "bookName_String=" + bookName_String + ", " + "readCount_String=" + readCount_String + ", " + "callback_OnClickListener=" + callback_OnClickListener + "}" + super.toString();
  }
}
