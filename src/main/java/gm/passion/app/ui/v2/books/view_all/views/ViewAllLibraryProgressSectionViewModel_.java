package gm.passion.app.ui.v2.books.view_all.views;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for one book row with progress: it holds the view's properties and pushes them into
 * a ViewAllLibraryProgressSectionView on bind.
 */
public final class ViewAllLibraryProgressSectionViewModel_ extends EpoxyModel implements GeneratedModel {
  public String image_String;

  public CharSequence bookName_CharSequence;

  public Integer progress_Integer;

  public Boolean finished_Boolean;

  public MenuItem.OnMenuItemClickListener menuCallback_OnMenuItemClickListener;

  public View.OnClickListener callback_OnClickListener;

  @Override
  public final void addTo(EpoxyController controller) {
    // The model is registered with the controller before the debug validation runs, so the
    // validation sees it as already added.
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final void bind(View view) {
    bind((ViewAllLibraryProgressSectionView) view);
  }

  @SuppressWarnings({"unchecked", "MagicConstant"})
  @Override
  public final void bind(EpoxyModel previousModel, View view) {
    ViewAllLibraryProgressSectionView realView = (ViewAllLibraryProgressSectionView) view;
    // If the previous model is null or of another type, there is nothing to diff against, so every
    // property is bound in full.
    if (!(previousModel instanceof ViewAllLibraryProgressSectionViewModel_)) {
      bind(realView);
      return;
    }
    ViewAllLibraryProgressSectionViewModel_ that = (ViewAllLibraryProgressSectionViewModel_) previousModel;
    // Listeners are compared only by whether they are null. Replacing one non-null listener with
    // another does not call the setter here.
    if ((this.menuCallback_OnMenuItemClickListener == null) != (that.menuCallback_OnMenuItemClickListener == null)) {
      realView.setMenuCallback(menuCallback_OnMenuItemClickListener);
    }
    // Value properties are compared null-safely with equals. A setter runs only when its value
    // changed, including a change to or from null.
    if (this.progress_Integer != null ? !this.progress_Integer.equals(that.progress_Integer) : that.progress_Integer != null) {
      realView.setProgress(progress_Integer);
    }
    if ((this.callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      realView.setCallback(callback_OnClickListener);
    }
    if (this.bookName_CharSequence != null ? !this.bookName_CharSequence.equals(that.bookName_CharSequence) : that.bookName_CharSequence != null) {
      realView.setBookName(bookName_CharSequence);
    }
    if (this.image_String != null ? !this.image_String.equals(that.image_String) : that.image_String != null) {
      realView.setImage(image_String);
    }
    if (this.finished_Boolean != null ? !this.finished_Boolean.equals(that.finished_Boolean) : that.finished_Boolean != null) {
      realView.setFinished(finished_Boolean);
    }
  }

  @Override
  public final void unbind(View view) {
    ViewAllLibraryProgressSectionView realView = (ViewAllLibraryProgressSectionView) view;
    // Only the listeners are cleared, so a recycled view keeps no reference to this row's
    // handlers. Text, image, progress and finished are overwritten on the next bind.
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
    ViewAllLibraryProgressSectionView realView = (ViewAllLibraryProgressSectionView) view;
    // Fails if a property was changed after the model was added to the controller, since diffing
    // relies on models staying fixed once added.
    validateStateHasNotChangedSinceAdded(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void handlePostBind(int position, View view) {
    ViewAllLibraryProgressSectionView realView = (ViewAllLibraryProgressSectionView) view;
    validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
  }

  @Override
  public final int getSpanSize(int position) {
    return position;
  }

  @Override
  public final String toString() {
    return "ViewAllLibraryProgressSectionViewModel_{"
        + "image_String=" + image_String
        + ", bookName_CharSequence=" + bookName_CharSequence
        + ", progress_Integer=" + progress_Integer
        + ", finished_Boolean=" + finished_Boolean
        + ", callback_OnClickListener=" + callback_OnClickListener
        + ", menuCallback_OnMenuItemClickListener=" + menuCallback_OnMenuItemClickListener
        + "}"
        + super.toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ViewAllLibraryProgressSectionViewModel_)) return false;
    if (!super.equals(o)) return false;
    ViewAllLibraryProgressSectionViewModel_ that = (ViewAllLibraryProgressSectionViewModel_) o;
    if ((image_String != null ? !image_String.equals(that.image_String) : that.image_String != null)) return false;
    if ((bookName_CharSequence != null ? !bookName_CharSequence.equals(that.bookName_CharSequence) : that.bookName_CharSequence != null)) return false;
    if ((progress_Integer != null ? !progress_Integer.equals(that.progress_Integer) : that.progress_Integer != null)) return false;
    if ((finished_Boolean != null ? !finished_Boolean.equals(that.finished_Boolean) : that.finished_Boolean != null)) return false;
    // Listeners take part in equality only by being null or non-null. Two models that differ only
    // in which listener they hold are equal.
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
    result = 31 * result + (progress_Integer != null ? progress_Integer.hashCode() : 0);
    result = 31 * result + (finished_Boolean != null ? finished_Boolean.hashCode() : 0);
    // A listener adds 1 or 0, matching equals, so equal models always get equal hash codes.
    result = 31 * result + (callback_OnClickListener != null ? 1 : 0);
    result = 31 * result + (menuCallback_OnMenuItemClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Full bind that sets every property, including null values. It is used whenever no compatible
   * previous model exists.
   */
  public final void bind(ViewAllLibraryProgressSectionView object) {
    object.setMenuCallback(menuCallback_OnMenuItemClickListener);
    object.setProgress(progress_Integer);
    object.setCallback(callback_OnClickListener);
    object.setBookName(bookName_CharSequence);
    object.setImage(image_String);
    object.setFinished(finished_Boolean);
  }

  @Override
  public final int getDefaultLayout() {
    // This model has no layout resource. Views always come from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final View buildView(ViewGroup parent) {
    View view = new ViewAllLibraryProgressSectionView(parent.getContext());
    // Fills the parent's width and wraps its content's height. MarginLayoutParams leaves room for
    // margins set later.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }
}
