package gm.passion.app.ui.v2.books.view_all.views;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for one genre-section row with five props, built in code at full width.
 */
public final class ViewAllGenreSectionViewModel_ extends EpoxyModel implements GeneratedModel {
  public String image_String = null;

  public CharSequence bookName_CharSequence = null;

  public CharSequence genre_CharSequence = null;

  public String readCount_String = null;

  public View.OnClickListener callback_OnClickListener = null;

  @Override
  public final void addTo(EpoxyController epoxyController) {
        epoxyController.addInternal(this);
        addWithDebugValidation(epoxyController);
  }

  @Override
  public final View buildView(final ViewGroup parent) {
        final ViewAllGenreSectionView view= new ViewAllGenreSectionView(parent.getContext());
        // Fills the parent's width. Height follows the content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
  }

  @Override
  public final void bind(final View view) {
        final ViewAllGenreSectionView castedView= (ViewAllGenreSectionView)view;
        // Sets every prop unconditionally. The overload below sets only the props that differ from
        // the previous model.
        castedView.setReadCount(readCount_String);
        castedView.setGenre(genre_CharSequence);
        castedView.setCallback(callback_OnClickListener);
        castedView.setBookName(bookName_CharSequence);
        castedView.setImage(image_String);
  }

  /**
   * Bind only changed props.
   */
  @Override
  public final void bind(final EpoxyModel previousModel, final View view) {
        // Without a previous model of this class there is nothing to diff, so every prop is bound.
        if (!(previousModel instanceof ViewAllGenreSectionViewModel_)) {
          bind(view);
          return;
        }
        ViewAllGenreSectionViewModel_ that= (ViewAllGenreSectionViewModel_)previousModel;
        final ViewAllGenreSectionView castedView= (ViewAllGenreSectionView)view;
        // Each text and image prop uses null-safe equality. A null on only one side counts as a
        // change.
        if ((readCount_String != null ? !readCount_String.equals(that.readCount_String) : that.readCount_String != null)) {
          castedView.setReadCount(readCount_String);
        }
        if ((genre_CharSequence != null ? !genre_CharSequence.equals(that.genre_CharSequence) : that.genre_CharSequence != null)) {
          castedView.setGenre(genre_CharSequence);
        }
        // Only a change in null-ness reapplies the listener. One non-null listener replacing
        // another is not set again.
        if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
          castedView.setCallback(callback_OnClickListener);
        }
        if ((bookName_CharSequence != null ? !bookName_CharSequence.equals(that.bookName_CharSequence) : that.bookName_CharSequence != null)) {
          castedView.setBookName(bookName_CharSequence);
        }
        if ((image_String != null ? !image_String.equals(that.image_String) : that.image_String != null)) {
          castedView.setImage(image_String);
        }
  }

  @Override
  public final void handlePreBind(final View view, final int position) {
        ViewAllGenreSectionView castedView= (ViewAllGenreSectionView)view;
        // Throws if any prop was altered between addTo and binding, since diffing used the state
        // at add time.
        validateStateHasNotChangedSinceAdded(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void handlePostBind(final int position, final View view) {
        ViewAllGenreSectionView castedView= (ViewAllGenreSectionView)view;
        // Throws if bind itself changed a prop of this model.
        validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
  }

  @Override
  public final void unbind(final View view) {
        ViewAllGenreSectionView castedView= (ViewAllGenreSectionView)view;
        // Only the listener is cleared. The image, text and count stay on the recycled view until
        // the next bind.
        castedView.setCallback(null);
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    // No layout resource exists. buildView constructs the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount) {
    // Always spans every column, so one section takes a full grid row.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
        return true;
    }
    if (!(o instanceof ViewAllGenreSectionViewModel_)) {
        return false;
    }
    if (!super.equals(o)) {
        return false;
    }
    ViewAllGenreSectionViewModel_ that= (ViewAllGenreSectionViewModel_)o;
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
    // Listener equality is by presence only, matching bind and the 1-or-0 hash term.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
        return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31^4: seeds the hash as if four always-null fields had been mixed in.
    int result= super.hashCode() * 923521;
    // With all props null and no listener, the result is super.hashCode() * 31^9, wrapped to int.
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (bookName_CharSequence != null ? bookName_CharSequence.hashCode() : 0);
    result = 31 * result + (genre_CharSequence != null ? genre_CharSequence.hashCode() : 0);
    result = 31 * result + (readCount_String != null ? readCount_String.hashCode() : 0);
    result = 31 * result + (callback_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ViewAllGenreSectionViewModel_{"+
        "image_String=" + image_String +
        ", bookName_CharSequence=" + bookName_CharSequence +
        ", genre_CharSequence=" + genre_CharSequence +
        ", readCount_String=" + readCount_String +
        ", callback_OnClickListener=" + callback_OnClickListener +
        "}" + super.toString();
  }
}
