package gm.passion.app.ui.v2.books.view_all.views;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for one plain book row with no progress: it holds the image, name and listeners and
 * pushes them into a ViewAllLibrarySectionView.
 */
public final class ViewAllLibrarySectionViewModel_ extends EpoxyModel implements GeneratedModel {
  public String image_String;

  public CharSequence bookName_CharSequence;

  public View.OnClickListener callback_OnClickListener;

  public MenuItem.OnMenuItemClickListener menuCallback_OnMenuItemClickListener;

  @Override
  public final void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final void bind(View view) {
    // Full bind that sets every property, including nulls. The same four calls repeat below for a
    // previous model of another type.
    ViewAllLibrarySectionView realView = (ViewAllLibrarySectionView) view;
    realView.setMenuCallback(menuCallback_OnMenuItemClickListener);
    realView.setCallback(callback_OnClickListener);
    realView.setBookName(bookName_CharSequence);
    realView.setImage(image_String);
  }

  @SuppressWarnings({"unchecked", "MagicConstant"})
  @Override
  public final void bind(EpoxyModel previousModel, View view) {
    ViewAllLibrarySectionView realView = (ViewAllLibrarySectionView) view;
    // If the previous model is null or of another type, there is nothing to diff against, so every
    // property is set.
    if (!(previousModel instanceof ViewAllLibrarySectionViewModel_)) {
      realView.setMenuCallback(menuCallback_OnMenuItemClickListener);
      realView.setCallback(callback_OnClickListener);
      realView.setBookName(bookName_CharSequence);
      realView.setImage(image_String);
      return;
    }
    ViewAllLibrarySectionViewModel_ that = (ViewAllLibrarySectionViewModel_) previousModel;
    // Listeners are rebound only when they switch between null and non-null. A swap between two
    // non-null listeners makes no setter call.
    if ((this.menuCallback_OnMenuItemClickListener == null) != (that.menuCallback_OnMenuItemClickListener == null)) {
      realView.setMenuCallback(menuCallback_OnMenuItemClickListener);
    }
    if ((this.callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      realView.setCallback(callback_OnClickListener);
    }
    // Name and image are compared null-safely with equals, and a setter runs only on an actual
    // change.
    if (this.bookName_CharSequence != null ? !this.bookName_CharSequence.equals(that.bookName_CharSequence) : that.bookName_CharSequence != null) {
      realView.setBookName(bookName_CharSequence);
    }
    if (this.image_String != null ? !this.image_String.equals(that.image_String) : that.image_String != null) {
      realView.setImage(image_String);
    }
  }

  @Override
  public final void unbind(View view) {
    ViewAllLibrarySectionView realView = (ViewAllLibrarySectionView) view;
    // Clearing the listeners keeps a recycled view from holding this row's handlers. The name and
    // image stay until the next bind.
    realView.setCallback(null);
    realView.setMenuCallback(null);
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void handlePreBind(View view, final int position) {
    ViewAllLibrarySectionView realView = (ViewAllLibrarySectionView) view;
    // Fails if the model was mutated after being added, since diffing assumes added models are
    // fixed.
    validateStateHasNotChangedSinceAdded(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void handlePostBind(int position, View view) {
    ViewAllLibrarySectionView realView = (ViewAllLibrarySectionView) view;
    validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
  }

  @Override
  public final int getSpanSize(int position) {
    return position;
  }

  @Override
  public final String toString() {
    return "ViewAllLibrarySectionViewModel_{"
        + "image_String=" + image_String
        + ", bookName_CharSequence=" + bookName_CharSequence
        + ", callback_OnClickListener=" + callback_OnClickListener
        + ", menuCallback_OnMenuItemClickListener=" + menuCallback_OnMenuItemClickListener
        + "}"
        + super.toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ViewAllLibrarySectionViewModel_)) return false;
    if (!super.equals(o)) return false;
    ViewAllLibrarySectionViewModel_ that = (ViewAllLibrarySectionViewModel_) o;
    if ((image_String != null ? !image_String.equals(that.image_String) : that.image_String != null)) return false;
    if ((bookName_CharSequence != null ? !bookName_CharSequence.equals(that.bookName_CharSequence) : that.bookName_CharSequence != null)) return false;
    // Equality checks listeners only for presence, consistent with hashCode adding 1 or 0 for
    // each.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
    	return false;
    }
    if ((menuCallback_OnMenuItemClickListener == null) != (that.menuCallback_OnMenuItemClickListener == null)) {
    	return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // base hash scaled by 31^4 before the properties are mixed in
    int result = super.hashCode() * 923521;
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (bookName_CharSequence != null ? bookName_CharSequence.hashCode() : 0);
    result = 31 * result + (callback_OnClickListener != null ? 1 : 0);
    result = 31 * result + (menuCallback_OnMenuItemClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final View buildView(ViewGroup parent) {
    // The view is built in code with full width and wrapped height. getDefaultLayout is never
    // used.
    View view = new ViewAllLibrarySectionView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }
}
