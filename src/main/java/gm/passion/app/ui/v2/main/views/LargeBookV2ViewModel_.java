/*
 * Describes one full-width book row in an Epoxy list, holding a cover image string, title, genre,
 * read count and click listener, and builds a LargeBookV2View in code to show them. Callers chain
 * the setters and an id, then add the model to an EpoxyController. From then on the model must
 * stay unchanged, which addTo, the setters' onMutation calls and the pre- and post-bind checks
 * enforce together. During list diffing, equals and hashCode decide whether the row changed, and
 * the two-argument bind re-applies only the fields that differ from the model last bound to the
 * same view.
 */
package gm.passion.app.ui.v2.main.views;

import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class LargeBookV2ViewModel_ extends EpoxyModel<LargeBookV2View> implements GeneratedModel<LargeBookV2View> {
  /**
   * Fields start as null and bind passes each to the view as stored, so a field never set reaches
   * its view setter as null.
   */
  public String image_String = null;

  public CharSequence bookName_CharSequence = null;

  public CharSequence genre_CharSequence = null;

  public String readCount_String = null;

  /**
   * The listener counts only by whether it is set: equals, hashCode and the partial bind compare
   * null against non-null, never one listener against another.
   */
  public View.OnClickListener callback_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // Adds to the controller first, then records the model's state so the bind-time checks can
    // tell whether it was changed afterwards.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LargeBookV2View object, final int position) {
    // Runs before every bind and fails if the model no longer matches the state recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LargeBookV2View buildView(ViewGroup parent) {
    LargeBookV2View v = new LargeBookV2View(parent.getContext());
    // Width fills the parent and height wraps the content; margin-capable params leave room for
    // margins to be set later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final LargeBookV2View object) {
    super.bind(object);
    object.setImage(image_String);
    object.setBookName(bookName_CharSequence);
    object.setGenre(genre_CharSequence);
    object.setReadCount(readCount_String);
    object.setCallback(callback_OnClickListener);
  }

  @Override
  public void bind(final LargeBookV2View object, EpoxyModel previouslyBoundModel) {
    // A previous model of another class says nothing about what the view already shows, so every
    // field is set.
    if (!(previouslyBoundModel instanceof LargeBookV2ViewModel_)) {
      bind(object);
      return;
    }
    LargeBookV2ViewModel_ that = (LargeBookV2ViewModel_) previouslyBoundModel;
    // From here a field is pushed only if it differs from the previous model's value, with two
    // nulls counting as equal; if readCount alone changed from "3" to "4", only setReadCount runs.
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
    // Only a change between unset and set re-applies the listener.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      object.setCallback(callback_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final LargeBookV2View object, int position) {
    // Fails if the model was changed while bind was running.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(LargeBookV2View object) {
    super.unbind(object);
    // Clears the listener so a recycled view keeps no reference to this row's callback.
    object.setCallback(null);
  }

  public LargeBookV2ViewModel_ image(String image) {
    // Each setter calls onMutation before writing, so Epoxy can reject a change made after the
    // model was added to a controller.
    onMutation();
    this.image_String = image;
    return this;
  }

  public LargeBookV2ViewModel_ bookName(CharSequence bookName) {
    onMutation();
    this.bookName_CharSequence = bookName;
    return this;
  }

  public LargeBookV2ViewModel_ genre(CharSequence genre) {
    onMutation();
    this.genre_CharSequence = genre;
    return this;
  }

  public LargeBookV2ViewModel_ readCount(String readCount) {
    onMutation();
    this.readCount_String = readCount;
    return this;
  }

  public LargeBookV2ViewModel_ callback(View.OnClickListener callback) {
    onMutation();
    this.callback_OnClickListener = callback;
    return this;
  }

  @Override
  public LargeBookV2ViewModel_ id(long id) {
    // The id overloads forward to EpoxyModel and return this class, so a chain can continue with
    // image, bookName and the other setters.
    super.id(id);
    return this;
  }

  @Override
  public LargeBookV2ViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LargeBookV2ViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LargeBookV2ViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LargeBookV2ViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LargeBookV2ViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LargeBookV2ViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // Always throws, because the view comes from buildView and there is no layout resource to
    // report.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so in a 3-span grid this row takes all 3 spans.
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
    if (!(o instanceof LargeBookV2ViewModel_)) {
      return false;
    }
    // Base-class state such as the id must match before any field is compared.
    if (!super.equals(o)) {
      return false;
    }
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
    int result = super.hashCode();
    // Folds each field in with the multiplier 31; with every value null and the listener set, a
    // base hash h grows to 31h, 961h, 29791h, 923521h and finally 28629151h + 1, wrapping on int
    // overflow.
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (bookName_CharSequence != null ? bookName_CharSequence.hashCode() : 0);
    result = 31 * result + (genre_CharSequence != null ? genre_CharSequence.hashCode() : 0);
    result = 31 * result + (readCount_String != null ? readCount_String.hashCode() : 0);
    result = 31 * result + (callback_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists each field, with listeners printed through their own toString, then appends the base
    // class's text.
    return "LargeBookV2ViewModel_{" + "image_String=" + image_String + ", " + "bookName_CharSequence=" + bookName_CharSequence + ", " + "genre_CharSequence=" + genre_CharSequence + ", " + "readCount_String=" + readCount_String + ", " + "callback_OnClickListener=" + callback_OnClickListener + "}" + super.toString();
  }
}
