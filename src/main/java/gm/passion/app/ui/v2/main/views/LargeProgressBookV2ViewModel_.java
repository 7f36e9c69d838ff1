/*
 * Describes a full-width book row with reading progress in an Epoxy list: a cover image string,
 * title, progress Integer, finished Boolean, a click listener and a menu-item listener. The model
 * builds LargeProgressBookV2View in code and copies the six values into it on bind. It copies all
 * of them, or only those that changed when the view last showed a model of this same class. Once
 * the model is added to an EpoxyController its state is recorded, and the setters and bind hooks
 * use that record to catch later changes. equals and hashCode drive the list diff.
 */
package gm.passion.app.ui.v2.main.views;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class LargeProgressBookV2ViewModel_ extends EpoxyModel<LargeProgressBookV2View> implements GeneratedModel<LargeProgressBookV2View> {
  public String image_String = null;

  public CharSequence bookName_CharSequence = null;

  /**
   * Boxed, so progress and finished can stay null; bind hands the view whatever is stored, null
   * included.
   */
  public Integer progress_Integer = null;

  public Boolean finished_Boolean = null;

  public View.OnClickListener callback_OnClickListener = null;

  /**
   * Like the click listener, this one is compared only by whether it is set, not by identity.
   */
  public MenuItem.OnMenuItemClickListener menuCallback_OnMenuItemClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state right after adding it; the pre- and post-bind checks compare
    // against this record.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LargeProgressBookV2View object, final int position) {
    // Fails before binding if the model was changed after being added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LargeProgressBookV2View buildView(ViewGroup parent) {
    LargeProgressBookV2View v = new LargeProgressBookV2View(parent.getContext());
    // Fills the parent's width and wraps its content's height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final LargeProgressBookV2View object) {
    super.bind(object);
    object.setImage(image_String);
    object.setBookName(bookName_CharSequence);
    object.setProgress(progress_Integer);
    object.setFinished(finished_Boolean);
    object.setCallback(callback_OnClickListener);
    object.setMenuCallback(menuCallback_OnMenuItemClickListener);
  }

  @Override
  public void bind(final LargeProgressBookV2View object, EpoxyModel previouslyBoundModel) {
    // Without a previous model of this class, nothing about the view's current content is known,
    // so all six values are set.
    if (!(previouslyBoundModel instanceof LargeProgressBookV2ViewModel_)) {
      bind(object);
      return;
    }
    LargeProgressBookV2ViewModel_ that = (LargeProgressBookV2ViewModel_) previouslyBoundModel;
    // Each value below is pushed only when it differs from the previous model's, two nulls being
    // equal.
    super.bind(object);
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      object.setImage(image_String);
    }
    if (bookName_CharSequence != null ? !bookName_CharSequence.equals(that.bookName_CharSequence) : that.bookName_CharSequence != null) {
      object.setBookName(bookName_CharSequence);
    }
    // Integer.equals compares values, so if progress goes from 40 to 55 and nothing else changes,
    // only setProgress(55) runs; two separate Integer objects holding 55 count as equal and
    // trigger nothing.
    if (progress_Integer != null ? !progress_Integer.equals(that.progress_Integer) : that.progress_Integer != null) {
      object.setProgress(progress_Integer);
    }
    if (finished_Boolean != null ? !finished_Boolean.equals(that.finished_Boolean) : that.finished_Boolean != null) {
      object.setFinished(finished_Boolean);
    }
    // Each listener is re-applied only when it switches between unset and set.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      object.setCallback(callback_OnClickListener);
    }
    if ((menuCallback_OnMenuItemClickListener == null) != (that.menuCallback_OnMenuItemClickListener == null)) {
      object.setMenuCallback(menuCallback_OnMenuItemClickListener);
    }
  }

  @Override
  public void handlePostBind(final LargeProgressBookV2View object, int position) {
    // Fails if the model was mutated during bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(LargeProgressBookV2View object) {
    super.unbind(object);
    // Both listeners are cleared so a recycled view holds neither callback from this row.
    object.setCallback(null);
    object.setMenuCallback(null);
  }

  public LargeProgressBookV2ViewModel_ image(String image) {
    // onMutation comes before the write so Epoxy can refuse changes to a model already added to a
    // controller.
    onMutation();
    this.image_String = image;
    return this;
  }

  public LargeProgressBookV2ViewModel_ bookName(CharSequence bookName) {
    onMutation();
    this.bookName_CharSequence = bookName;
    return this;
  }

  public LargeProgressBookV2ViewModel_ progress(Integer progress) {
    onMutation();
    this.progress_Integer = progress;
    return this;
  }

  public LargeProgressBookV2ViewModel_ finished(Boolean finished) {
    onMutation();
    this.finished_Boolean = finished;
    return this;
  }

  public LargeProgressBookV2ViewModel_ callback(View.OnClickListener callback) {
    onMutation();
    this.callback_OnClickListener = callback;
    return this;
  }

  public LargeProgressBookV2ViewModel_ menuCallback(MenuItem.OnMenuItemClickListener menuCallback) {
    onMutation();
    this.menuCallback_OnMenuItemClickListener = menuCallback;
    return this;
  }

  @Override
  public LargeProgressBookV2ViewModel_ id(long id) {
    // Forwards to EpoxyModel and returns this class so the chain keeps the progress-specific
    // setters.
    super.id(id);
    return this;
  }

  @Override
  public LargeProgressBookV2ViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LargeProgressBookV2ViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LargeProgressBookV2ViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LargeProgressBookV2ViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LargeProgressBookV2ViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LargeProgressBookV2ViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // Always throws; the view is built in code, not inflated.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans the whole row; with 2 spans per row it returns 2.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Returns 0 since no layout id exists to act as the view type.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LargeProgressBookV2ViewModel_)) {
      return false;
    }
    // The base class's state, such as the id, must match first.
    if (!super.equals(o)) {
      return false;
    }
    LargeProgressBookV2ViewModel_ that = (LargeProgressBookV2ViewModel_) o;
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      return false;
    }
    if (bookName_CharSequence != null ? !bookName_CharSequence.equals(that.bookName_CharSequence) : that.bookName_CharSequence != null) {
      return false;
    }
    if (progress_Integer != null ? !progress_Integer.equals(that.progress_Integer) : that.progress_Integer != null) {
      return false;
    }
    if (finished_Boolean != null ? !finished_Boolean.equals(that.finished_Boolean) : that.finished_Boolean != null) {
      return false;
    }
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      return false;
    }
    if ((menuCallback_OnMenuItemClickListener == null) != (that.menuCallback_OnMenuItemClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Folds six fields with the multiplier 31; with every value null and both listeners set, a
    // base hash h ends as 887503681h + 32 (the click listener adds 31, the menu listener 1),
    // wrapping on int overflow.
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (bookName_CharSequence != null ? bookName_CharSequence.hashCode() : 0);
    result = 31 * result + (progress_Integer != null ? progress_Integer.hashCode() : 0);
    result = 31 * result + (finished_Boolean != null ? finished_Boolean.hashCode() : 0);
    result = 31 * result + (callback_OnClickListener != null ? 1 : 0);
    result = 31 * result + (menuCallback_OnMenuItemClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints every field, listeners by their own toString, followed by the base class's text.
    return "LargeProgressBookV2ViewModel_{" + "image_String=" + image_String + ", " + "bookName_CharSequence=" + bookName_CharSequence + ", " + "progress_Integer=" + progress_Integer + ", " + "finished_Boolean=" + finished_Boolean + ", " + "callback_OnClickListener=" + callback_OnClickListener + ", " + "menuCallback_OnMenuItemClickListener=" + menuCallback_OnMenuItemClickListener + "}" + super.toString();
  }
}
