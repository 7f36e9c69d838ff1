package gm.passion.app.ui.v2.main.views;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for a full-width LargeProgressBookV2View row with progress, finished state, a click
 * listener and a menu listener. Each field must appear in both bind paths, equals, hashCode and
 * toString.
 */
public final class LargeProgressBookV2ViewModel_
    extends EpoxyModel
    implements GeneratedModel {
  public String image_String;

  public CharSequence bookName_CharSequence;

  public Integer progress_Integer;

  public Boolean finished_Boolean;

  public View.OnClickListener callback_OnClickListener;

  public MenuItem.OnMenuItemClickListener menuCallback_OnMenuItemClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(View view, int position) {
    validateStateHasNotChangedSinceAdded(position,
        "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public View buildView(ViewGroup parent) {
    LargeProgressBookV2View v = new LargeProgressBookV2View(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Full bind that sets all six attributes. bind(View) and the diffing bind both fall back to it.
   */
  public void bind(LargeProgressBookV2View view) {
    view.setMenuCallback(menuCallback_OnMenuItemClickListener);
    view.setProgress(progress_Integer);
    view.setCallback(callback_OnClickListener);
    view.setBookName(bookName_CharSequence);
    view.setImage(image_String);
    view.setFinished(finished_Boolean);
  }

  @Override
  public void bind(View view) {
    bind((LargeProgressBookV2View) view);
  }

  @Override
  public void bind(EpoxyModel previouslyBoundModel, View itemView) {
    LargeProgressBookV2View view = (LargeProgressBookV2View) itemView;
    // Another model class was bound last, so nothing can be diffed and all six setters run.
    if (!(previouslyBoundModel instanceof LargeProgressBookV2ViewModel_)) {
      bind(view);
      return;
    }
    LargeProgressBookV2ViewModel_ that = (LargeProgressBookV2ViewModel_) previouslyBoundModel;
    // Menu and click listeners count only by presence, matching equals and hashCode. They are set
    // again only when exactly one side is null.
    if ((menuCallback_OnMenuItemClickListener == null) != (that.menuCallback_OnMenuItemClickListener == null)) {
      view.setMenuCallback(menuCallback_OnMenuItemClickListener);
    }
    // progress and finished are boxed and may be null. Two nulls count as equal, and a null is
    // handed to the setter as is.
    if (progress_Integer != null ? !progress_Integer.equals(that.progress_Integer) : that.progress_Integer != null) {
      view.setProgress(progress_Integer);
    }
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      view.setCallback(callback_OnClickListener);
    }
    if (bookName_CharSequence != null ? !bookName_CharSequence.equals(that.bookName_CharSequence) : that.bookName_CharSequence != null) {
      view.setBookName(bookName_CharSequence);
    }
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      view.setImage(image_String);
    }
    if (finished_Boolean != null ? !finished_Boolean.equals(that.finished_Boolean) : that.finished_Boolean != null) {
      view.setFinished(finished_Boolean);
    }
  }

  @Override
  public void unbind(View itemView) {
    LargeProgressBookV2View view = (LargeProgressBookV2View) itemView;
    // Both listeners are cleared so a recycled view keeps neither of them.
    view.setCallback(null);
    view.setMenuCallback(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount) {
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void handlePostBind(int position, View view) {
    // Throws if this model was changed while its own bind was running.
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
    if (!(o instanceof LargeProgressBookV2ViewModel_)) return false;
    if(!super.equals(o)) return false;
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
    // 28629151 is 31^5; listeners only count by presence
    int result = super.hashCode() * 28629151;
    // With six fields the base hash ends up times 31^10, and the callback presence flags add 31
    // and 1.
    result = result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (bookName_CharSequence != null ? bookName_CharSequence.hashCode() : 0);
    result = 31 * result + (progress_Integer != null ? progress_Integer.hashCode() : 0);
    result = 31 * result + (finished_Boolean != null ? finished_Boolean.hashCode() : 0);
    result = 31 * result + (callback_OnClickListener != null ? 1 : 0);
    result = 31 * result + (menuCallback_OnMenuItemClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LargeProgressBookV2ViewModel_{" +
        "image_String=" + image_String +
        ", bookName_CharSequence=" + bookName_CharSequence +
        ", progress_Integer=" + progress_Integer +
        ", finished_Boolean=" + finished_Boolean +
        ", callback_OnClickListener=" + callback_OnClickListener +
        ", menuCallback_OnMenuItemClickListener=" + menuCallback_OnMenuItemClickListener +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // Views come only from buildView, so any request for a layout resource fails here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
