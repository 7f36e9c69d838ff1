/*
 * Describes one full-width row of ViewAllGenreSectionView items for Epoxy. Chained setters record
 * an image, book name, genre, read count and click listener, buildView creates the view in code,
 * and bind pushes the stored values into it. When the previous model bound to the same view is of
 * this type, only the values that differ are set again. equals and hashCode cover the same fields
 * so Epoxy can tell changed rows from unchanged ones, and validation hooks around add and bind
 * check that the model was not altered after being added.
 */
package gm.passion.app.ui.v2.books.view_all.views;

import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class ViewAllGenreSectionViewModel_ extends EpoxyModel<ViewAllGenreSectionView> implements GeneratedModel<ViewAllGenreSectionView> {
  public String image_String = null;

  public CharSequence bookName_CharSequence = null;

  public CharSequence genre_CharSequence = null;

  public String readCount_String = null;

  public View.OnClickListener callback_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // Besides the normal add, Epoxy's debug validation records the model's state so that
    // handlePreBind and handlePostBind can detect later changes.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewAllGenreSectionView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ViewAllGenreSectionView buildView(ViewGroup parent) {
    // The view is built in code, not inflated, filling the parent's width with its height wrapping
    // the content; this is why getDefaultLayout throws.
    ViewAllGenreSectionView v = new ViewAllGenreSectionView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final ViewAllGenreSectionView object) {
    super.bind(object);
    object.setImage(image_String);
    object.setBookName(bookName_CharSequence);
    object.setGenre(genre_CharSequence);
    object.setReadCount(readCount_String);
    object.setCallback(callback_OnClickListener);
  }

  @Override
  public void bind(final ViewAllGenreSectionView object, EpoxyModel previouslyBoundModel) {
    // Diffing bind: a previous model of another type falls back to a full bind. Otherwise each
    // text field is set only if it differs under null-aware equals; for example, old image "a" and
    // new "a" skips setImage, while old null and new "b" calls it. Listeners are compared only by
    // nullness, so setCallback runs here only when one side is null and the other is not.
    if (!(previouslyBoundModel instanceof ViewAllGenreSectionViewModel_)) {
      bind(object);
      return;
    }
    ViewAllGenreSectionViewModel_ that = (ViewAllGenreSectionViewModel_) previouslyBoundModel;
    super.bind(object);
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      object.setImage(image_String);
    }
    if (bookName_CharSequence != null ? !bookName_CharSequence.equals(that.bookName_CharSequence) : that.bookName_CharSequence != null) {
      object.setBookName(bookName_CharSequence);
    }
    if (genre_CharSequence != null ? !genre_CharSequence.equals(that.genre_CharSequence) : that.genre_CharSequence != null) {
      object.setGenre(genre_CharSequence);
    }
    if (readCount_String != null ? !readCount_String.equals(that.readCount_String) : that.readCount_String != null) {
      object.setReadCount(readCount_String);
    }
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      object.setCallback(callback_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final ViewAllGenreSectionView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewAllGenreSectionView object) {
    // Clearing the listener on unbind keeps a recycled view from holding on to this row's click
    // handler.
    super.unbind(object);
    object.setCallback(null);
  }

  public ViewAllGenreSectionViewModel_ image(String image) {
    // Each setter calls onMutation first so Epoxy can flag changes made after the model was added
    // to a controller, then returns this for chaining.
    onMutation();
    this.image_String = image;
    return this;
  }

  public ViewAllGenreSectionViewModel_ bookName(CharSequence bookName) {
    onMutation();
    this.bookName_CharSequence = bookName;
    return this;
  }

  public ViewAllGenreSectionViewModel_ genre(CharSequence genre) {
    onMutation();
    this.genre_CharSequence = genre;
    return this;
  }

  public ViewAllGenreSectionViewModel_ readCount(String readCount) {
    onMutation();
    this.readCount_String = readCount;
    return this;
  }

  public ViewAllGenreSectionViewModel_ callback(View.OnClickListener callback) {
    onMutation();
    this.callback_OnClickListener = callback;
    return this;
  }

  /**
   * The id and spanSizeOverride overrides only narrow the return type so calls can go on chaining
   * this model's setters.
   */
  @Override
  public ViewAllGenreSectionViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ViewAllGenreSectionViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ViewAllGenreSectionViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ViewAllGenreSectionViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ViewAllGenreSectionViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ViewAllGenreSectionViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ViewAllGenreSectionViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Every row spans all columns: in a grid of 3 spans this returns 3 whatever the position.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // All instances report view type 0, so RecyclerView pools and reuses their views with one
    // another, and buildView supplies new ones.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ViewAllGenreSectionViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ViewAllGenreSectionViewModel_ that = (ViewAllGenreSectionViewModel_) o;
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
    int result = super.hashCode();
    // Each field folds in as 31 * result plus its hash, with null giving 0. The listener adds only
    // 1 or 0, matching equals, which checks nothing but whether it is present.
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (bookName_CharSequence != null ? bookName_CharSequence.hashCode() : 0);
    result = 31 * result + (genre_CharSequence != null ? genre_CharSequence.hashCode() : 0);
    result = 31 * result + (readCount_String != null ? readCount_String.hashCode() : 0);
    result = 31 * result + (callback_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The fields are listed first, and then the base model's own description is appended.
    return "ViewAllGenreSectionViewModel_{" + "image_String=" + image_String + ", " + "bookName_CharSequence=" + bookName_CharSequence + ", " + "genre_CharSequence=" + genre_CharSequence + ", " + "readCount_String=" + readCount_String + ", " + "callback_OnClickListener=" + callback_OnClickListener + "}" + super.toString();
  }
}
