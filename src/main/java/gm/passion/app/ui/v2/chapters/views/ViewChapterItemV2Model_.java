/*
 * Epoxy model that builds a ViewChapterItemV2 in code and pushes seven properties into it: title,
 * date, number, locked, theme, selected-chapter and a click listener. Each fluent setter calls
 * onMutation before storing its value. addTo registers the model with debug validation, so the
 * pre- and post-bind checks can detect changes made after adding or during binding. When rebinding
 * against an earlier model of the same class, only changed properties are pushed to the view;
 * otherwise every setter runs. Equality and hashing cover every property, except that the listener
 * counts only by whether it is null.
 */
package gm.passion.app.ui.v2.chapters.views;

import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import gm.passion.app.models.InAppTheme;

public final class ViewChapterItemV2Model_ extends EpoxyModel<ViewChapterItemV2> implements GeneratedModel<ViewChapterItemV2> {
  /**
   * Properties start null and are passed to the view as they are, so a full bind still calls the
   * view setter with null for any property never set.
   */
  public String title_String = null;

  public String date_String = null;

  public String number_String = null;

  public Boolean locked_Boolean = null;

  public InAppTheme theme_InAppTheme = null;

  public Boolean selectedChapter_Boolean = null;

  public View.OnClickListener callback_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewChapterItemV2 object, final int position) {
    // Epoxy compares the model with the state captured at addTo and fails if a setter ran in
    // between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ViewChapterItemV2 buildView(ViewGroup parent) {
    // Built in code with a null attribute set and style 0, it spans the parent's width and wraps
    // its content height.
    ViewChapterItemV2 v = new ViewChapterItemV2(parent.getContext(), null, 0);
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final ViewChapterItemV2 object) {
    super.bind(object);
    object.setTitle(title_String);
    object.setDate(date_String);
    object.setNumber(number_String);
    object.setLocked(locked_Boolean);
    object.setTheme(theme_InAppTheme);
    object.setSelectedChapter(selectedChapter_Boolean);
    object.setCallback(callback_OnClickListener);
  }

  @Override
  public void bind(final ViewChapterItemV2 object, EpoxyModel previouslyBoundModel) {
    // A previous model of another class gives no values to compare, so every property is bound.
    if (!(previouslyBoundModel instanceof ViewChapterItemV2Model_)) {
      bind(object);
      return;
    }
    ViewChapterItemV2Model_ that = (ViewChapterItemV2Model_) previouslyBoundModel;
    super.bind(object);
    // Null-safe comparison. For example, equal previous and new titles skip setTitle, while a
    // previous null locked and a new false call setLocked(false).
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      object.setTitle(title_String);
    }
    if (date_String != null ? !date_String.equals(that.date_String) : that.date_String != null) {
      object.setDate(date_String);
    }
    if (number_String != null ? !number_String.equals(that.number_String) : that.number_String != null) {
      object.setNumber(number_String);
    }
    if (locked_Boolean != null ? !locked_Boolean.equals(that.locked_Boolean) : that.locked_Boolean != null) {
      object.setLocked(locked_Boolean);
    }
    // Theme and selected-chapter are set as a pair: a change in either one calls both setters.
    if ((theme_InAppTheme != null ? !theme_InAppTheme.equals(that.theme_InAppTheme) : that.theme_InAppTheme != null)
        || (selectedChapter_Boolean != null ? !selectedChapter_Boolean.equals(that.selectedChapter_Boolean) : that.selectedChapter_Boolean != null)) {
      object.setTheme(theme_InAppTheme);
      object.setSelectedChapter(selectedChapter_Boolean);
    }
    // Listeners are compared only for nullness, so a new non-null listener replacing an old
    // non-null one does not call setCallback here.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      object.setCallback(callback_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final ViewChapterItemV2 object, int position) {
    // A setter called from inside bind changes the model's state and fails this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewChapterItemV2 object) {
    super.unbind(object);
    // Clearing the listener on unbind keeps a recycled view from holding this model's click
    // handler.
    object.setCallback(null);
  }

  public ViewChapterItemV2Model_ title(String title) {
    // onMutation runs before every write so Epoxy can validate changes made after the model was
    // added.
    onMutation();
    this.title_String = title;
    return this;
  }

  public ViewChapterItemV2Model_ date(String date) {
    onMutation();
    this.date_String = date;
    return this;
  }

  public ViewChapterItemV2Model_ number(String number) {
    onMutation();
    this.number_String = number;
    return this;
  }

  public ViewChapterItemV2Model_ locked(Boolean locked) {
    onMutation();
    this.locked_Boolean = locked;
    return this;
  }

  public ViewChapterItemV2Model_ theme(InAppTheme theme) {
    onMutation();
    this.theme_InAppTheme = theme;
    return this;
  }

  public ViewChapterItemV2Model_ selectedChapter(Boolean selectedChapter) {
    onMutation();
    this.selectedChapter_Boolean = selectedChapter;
    return this;
  }

  public ViewChapterItemV2Model_ callback(View.OnClickListener callback) {
    onMutation();
    this.callback_OnClickListener = callback;
    return this;
  }

  @Override
  public ViewChapterItemV2Model_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ViewChapterItemV2Model_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ViewChapterItemV2Model_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ViewChapterItemV2Model_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ViewChapterItemV2Model_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ViewChapterItemV2Model_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ViewChapterItemV2Model_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // No layout resource backs this model; its view comes from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes each item take a full row in a grid.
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
    if (!(o instanceof ViewChapterItemV2Model_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ViewChapterItemV2Model_ that = (ViewChapterItemV2Model_) o;
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      return false;
    }
    if (date_String != null ? !date_String.equals(that.date_String) : that.date_String != null) {
      return false;
    }
    if (number_String != null ? !number_String.equals(that.number_String) : that.number_String != null) {
      return false;
    }
    if (locked_Boolean != null ? !locked_Boolean.equals(that.locked_Boolean) : that.locked_Boolean != null) {
      return false;
    }
    if (theme_InAppTheme != null ? !theme_InAppTheme.equals(that.theme_InAppTheme) : that.theme_InAppTheme != null) {
      return false;
    }
    if (selectedChapter_Boolean != null ? !selectedChapter_Boolean.equals(that.selectedChapter_Boolean) : that.selectedChapter_Boolean != null) {
      return false;
    }
    // Like rebinding, equality counts only whether a listener is set, so models that differ only
    // in their listener instance are equal.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    result = 31 * result + (date_String != null ? date_String.hashCode() : 0);
    result = 31 * result + (number_String != null ? number_String.hashCode() : 0);
    result = 31 * result + (locked_Boolean != null ? locked_Boolean.hashCode() : 0);
    result = 31 * result + (theme_InAppTheme != null ? theme_InAppTheme.hashCode() : 0);
    result = 31 * result + (selectedChapter_Boolean != null ? selectedChapter_Boolean.hashCode() : 0);
    // The listener adds 1 when set and 0 when not, which matches equals. For example, two models
    // with different non-null listeners and equal other fields hash the same.
    result = 31 * result + (callback_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ViewChapterItemV2Model_{" + "title_String=" + title_String + ", " + "date_String=" + date_String + ", " + "number_String=" + number_String + ", " + "locked_Boolean=" + locked_Boolean + ", " + "theme_InAppTheme=" + theme_InAppTheme + ", " + "selectedChapter_Boolean=" + selectedChapter_Boolean + ", " + "callback_OnClickListener=" + callback_OnClickListener + "}" + super.toString();
  }
}
