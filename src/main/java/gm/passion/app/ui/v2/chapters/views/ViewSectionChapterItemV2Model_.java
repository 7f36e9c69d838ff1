/*
 * Epoxy model that builds a ViewSectionChapterItemV2 in code and binds two strings to it, a title
 * and a cover. Setters run onMutation before storing a value. addTo registers the model with debug
 * validation, so the pre- and post-bind checks flag changes made after adding or during a bind.
 * Rebinding against an earlier model of this class sets only the fields whose values differ.
 * equals and hashCode cover both fields on top of the base model's.
 */
package gm.passion.app.ui.v2.chapters.views;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class ViewSectionChapterItemV2Model_ extends EpoxyModel<ViewSectionChapterItemV2> implements GeneratedModel<ViewSectionChapterItemV2> {
  /**
   * Both fields start null, so a full bind passes null to the view setter for a field never set.
   */
  public String title_String = null;

  public String cover_String = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewSectionChapterItemV2 object, final int position) {
    // Checks that the model still matches its state at addTo, so a setter called after adding but
    // before binding is reported.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ViewSectionChapterItemV2 buildView(ViewGroup parent) {
    // Created in code with no attribute set and style 0, it spans the parent's width and wraps its
    // content height.
    ViewSectionChapterItemV2 v = new ViewSectionChapterItemV2(parent.getContext(), null, 0);
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final ViewSectionChapterItemV2 object) {
    super.bind(object);
    object.setTitle(title_String);
    object.setCover(cover_String);
  }

  @Override
  public void bind(final ViewSectionChapterItemV2 object, EpoxyModel previouslyBoundModel) {
    // Without a previous model of this class there is nothing to compare, so both setters run.
    if (!(previouslyBoundModel instanceof ViewSectionChapterItemV2Model_)) {
      bind(object);
      return;
    }
    ViewSectionChapterItemV2Model_ that = (ViewSectionChapterItemV2Model_) previouslyBoundModel;
    super.bind(object);
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      object.setTitle(title_String);
    }
    // For example, a previous null cover and a new non-null cover call setCover, while equal
    // non-null covers skip it.
    if (cover_String != null ? !cover_String.equals(that.cover_String) : that.cover_String != null) {
      object.setCover(cover_String);
    }
  }

  @Override
  public void handlePostBind(final ViewSectionChapterItemV2 object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewSectionChapterItemV2 object) {
    // Only the base unbind runs, since this model holds no listener to clear.
    super.unbind(object);
  }

  public ViewSectionChapterItemV2Model_ title(String title) {
    // onMutation runs before the write so Epoxy can validate the change.
    onMutation();
    this.title_String = title;
    return this;
  }

  public ViewSectionChapterItemV2Model_ cover(String cover) {
    onMutation();
    this.cover_String = cover;
    return this;
  }

  @Override
  public ViewSectionChapterItemV2Model_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ViewSectionChapterItemV2Model_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ViewSectionChapterItemV2Model_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ViewSectionChapterItemV2Model_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ViewSectionChapterItemV2Model_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ViewSectionChapterItemV2Model_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ViewSectionChapterItemV2Model_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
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
    // Full width: the item takes every span of its row.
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
    if (!(o instanceof ViewSectionChapterItemV2Model_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ViewSectionChapterItemV2Model_ that = (ViewSectionChapterItemV2Model_) o;
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      return false;
    }
    if (cover_String != null ? !cover_String.equals(that.cover_String) : that.cover_String != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hash using a multiplier of 31, seeded with the base hash. A null field contributes 0, which
    // agrees with equals treating two nulls as equal.
    int result = super.hashCode();
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    result = 31 * result + (cover_String != null ? cover_String.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ViewSectionChapterItemV2Model_{" + "title_String=" + title_String + ", " + "cover_String=" + cover_String + "}" + super.toString();
  }
}
