/*
 * Describes one row of an Epoxy list that shows a book suggestion view built in code, holding an
 * image string, a Boolean selection flag, a click listener and a Paris style. Chained setters
 * record the values, and each calls onMutation first. Before a bind, handlePreBind restyles the
 * view only if its saved style tag differs. The two bind methods then push style, callback,
 * selection and image onto the view, and the diffing one touches only the fields that changed
 * since the previous model. equals and hashCode cover the same fields, so the list can tell which
 * rows changed.
 */
package gm.passion.app.ui.v2.onboarding.views;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.paris.styles.Style;

import com.airbnb.viewmodeladapter.R;

import java.util.Objects;

public final class FirstChapterRecBookSuggestionViewModel_ extends EpoxyModel<FirstChapterRecBookSuggestionView>
    implements GeneratedModel<FirstChapterRecBookSuggestionView> {
  /**
   * Built once in the static block from the applier's defaults; Task compares against this exact
   * instance by reference to decide how to style.
   */
  public static final Style DEFAULT_PARIS_STYLE;

  static {
    FirstChapterRecBookSuggestionViewStyleApplier.StyleBuilder builder = new FirstChapterRecBookSuggestionViewStyleApplier.StyleBuilder();
    builder.addDefault();
    DEFAULT_PARIS_STYLE = builder.build();
  }

  public String image_String;

  public Boolean selectedIndex_Boolean;

  public View.OnClickListener callback_OnClickListener;

  /**
   * Compared with Objects.equals against the style saved in the view tag, so a null style counts
   * as a match for a view that has no saved tag.
   */
  public Style style;

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, FirstChapterRecBookSuggestionView object, int position) {
    // The message names this stage, so a failure shows the model was changed after being added and
    // before binding began.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    // Skips restyling when the view already carries an equal style in its tag, as when a recycled
    // view last showed a row with the same style.
    if (!Objects.equals(style, object.getTag(R.id.epoxy_saved_view_style))) {
      // The style is applied on the calling thread.
      new Task(object, position).run();
    }
  }

  /**
   * Styles one view, and always records the requested style in the view tag, even if applying
   * throws, so the next tag comparison sees that style.
   */
  private class Task implements Runnable {
    final FirstChapterRecBookSuggestionView object;

    final int position;

    Task(FirstChapterRecBookSuggestionView object, int position) {
      this.object = object;
      this.position = position;
    }

    @Override
    public void run() {
      try {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Any style other than the shared default instance is applied outright. The default is
        // applied only if the tag does not already hold an equal style, which saves repeating the
        // default styling on a view that has it.
        if (FirstChapterRecBookSuggestionViewModel_.DEFAULT_PARIS_STYLE != style) {
          new FirstChapterRecBookSuggestionViewStyleApplier(object).apply(style);
        } else if (!Objects.equals(DEFAULT_PARIS_STYLE, object.getTag(R.id.epoxy_saved_view_style))) {
          new FirstChapterRecBookSuggestionViewStyleApplier(object).apply(DEFAULT_PARIS_STYLE);
        }
      } finally {
        object.setTag(R.id.epoxy_saved_view_style, style);
      }
    }
  }

  @Override
  public final void handlePostBind(FirstChapterRecBookSuggestionView object, int position) {
    // Repeats the check after the view setters have run, so a change made to the model during bind
    // is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void unbind(FirstChapterRecBookSuggestionView object) {
    // Clears the listener so an unbound view no longer holds this row's callback.
    object.setCallback(null);
  }

  @Override
  public final int getDefaultLayout() {
    // Views come from buildView instead, so asking for a layout id is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getViewType() {
    // Every instance reports the same type 0, so their views can be reused for one another.
    return 0;
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning totalSpanCount makes the item fill a whole grid row.
    return totalSpanCount;
  }

  @Override
  public final View buildView(ViewGroup parent) {
    FirstChapterRecBookSuggestionView view = new FirstChapterRecBookSuggestionView(parent.getContext());
    // Fills the parent's width and takes the height its content needs.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final void bind(FirstChapterRecBookSuggestionView object) {
    // Full bind: restyles only when the tag differs, then always sets callback, selection and
    // image, in that order.
    if (!Objects.equals(style, object.getTag(R.id.epoxy_saved_view_style)))  {
      new FirstChapterRecBookSuggestionViewStyleApplier(object).apply(style);
      object.setTag(R.id.epoxy_saved_view_style, style);
    }
    object.setCallback(callback_OnClickListener);
    object.setSelectedIndex(selectedIndex_Boolean);
    object.setImage(image_String);
  }

  @Override
  public final void bind(FirstChapterRecBookSuggestionView object, EpoxyModel<?> previousModel) {
    // Without a previous model of this class there is nothing to diff against, so the full bind
    // runs instead.
    if (!(previousModel instanceof FirstChapterRecBookSuggestionViewModel_)) {
      bind(object);
      return;
    }
    FirstChapterRecBookSuggestionViewModel_ that = (FirstChapterRecBookSuggestionViewModel_) previousModel;
    // Here the style is compared with the previous model's style rather than the view tag, and the
    // tag is updated after applying.
    if (!Objects.equals(style, that.style))  {
      FirstChapterRecBookSuggestionViewStyleApplier styleApplier = new FirstChapterRecBookSuggestionViewStyleApplier(object);
      styleApplier.apply(style);
      object.setTag(R.id.epoxy_saved_view_style, style);
    }
    // Listeners are compared only by being null or not, so replacing one non-null listener with
    // another leaves the view's callback as it was in this path.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      object.setCallback(callback_OnClickListener);
    }
    // Null-safe comparison in which two nulls count as equal: TRUE after null calls
    // setSelectedIndex(TRUE), while null after null calls nothing.
    if (selectedIndex_Boolean != null ? !selectedIndex_Boolean.equals(that.selectedIndex_Boolean) : that.selectedIndex_Boolean != null) {
      object.setSelectedIndex(selectedIndex_Boolean);
    }
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      object.setImage(image_String);
    }
  }

  /**
   * Each setter calls onMutation before writing, which lets the base model react to a change made
   * after it was added, and returns this for chaining.
   */
  public FirstChapterRecBookSuggestionViewModel_ image(String image) {
    onMutation();
    this.image_String = image;
    return this;
  }

  public FirstChapterRecBookSuggestionViewModel_ selectedIndex(Boolean selectedIndex) {
    onMutation();
    this.selectedIndex_Boolean = selectedIndex;
    return this;
  }

  public FirstChapterRecBookSuggestionViewModel_ callback(View.OnClickListener callback) {
    onMutation();
    this.callback_OnClickListener = callback;
    return this;
  }

  public FirstChapterRecBookSuggestionViewModel_ style(Style style) {
    onMutation();
    this.style = style;
    return this;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FirstChapterRecBookSuggestionViewModel_)) {
      return false;
    }
    // The base comparison runs first, so a differing id or other base field ends the check before
    // the four fields below are compared.
    if (!super.equals(o)) {
      return false;
    }
    FirstChapterRecBookSuggestionViewModel_ that = (FirstChapterRecBookSuggestionViewModel_) o;
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      return false;
    }
    if (selectedIndex_Boolean != null ? !selectedIndex_Boolean.equals(that.selectedIndex_Boolean) : that.selectedIndex_Boolean != null) {
      return false;
    }
    // Any two non-null listeners count as equal, matching hashCode, which adds only 1 or 0 for the
    // listener.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      return false;
    }
    if (style != null ? !style.equals(that.style) : that.style != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 is 31 to the fifth power.
    int result = super.hashCode() * 28629151;
    result = result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (selectedIndex_Boolean != null ? selectedIndex_Boolean.hashCode() : 0);
    // Int overflow simply wraps in Java; only the listener's presence feeds the hash, as in
    // equals.
    result = 31 * result + (callback_OnClickListener != null ? 1 : 0);
    result = 31 * result + (style != null ? style.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Prints the listener itself although equals ignores it, then appends the base model's text.
    return "FirstChapterRecBookSuggestionViewModel_{" +
        "image_String=" + image_String +
        ", selectedIndex_Boolean=" + selectedIndex_Boolean +
        ", callback_OnClickListener=" + callback_OnClickListener +
        ", style=" + style +
        "}" + super.toString();
  }
}
