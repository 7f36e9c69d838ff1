package gm.passion.app.ui.v2.books.book_preview.views;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class TagViewV2Model_ extends EpoxyModel implements GeneratedModel {
  public CharSequence tagText_CharSequence = null;

  public View.OnClickListener callback_OnClickListener = null;

  @Override
  public final void addTo(EpoxyController epoxyController) {
        epoxyController.addInternal(this);
        addWithDebugValidation(epoxyController);
  }

  @Override
  public final View buildView(final ViewGroup parent) {
        final TagViewV2 view= new TagViewV2(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
  }

  @Override
  public final void bind(final View view) {
        final TagViewV2 castedView= (TagViewV2)view;
        castedView.setCallback(callback_OnClickListener);
        castedView.setTagText(tagText_CharSequence);
  }

  /**
   * Bind only changed props.
   */
  @Override
  public final void bind(final EpoxyModel previousModel, final View view) {
        // A previous model of another class gives nothing to compare against, so every prop is
        // bound from scratch.
        if (!(previousModel instanceof TagViewV2Model_)) {
          bind(view);
          return;
        }
        TagViewV2Model_ that= (TagViewV2Model_)previousModel;
        final TagViewV2 castedView= (TagViewV2)view;
        // A listener counts as changed only when exactly one side is null. A different non-null
        // listener is not set again.
        if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
          castedView.setCallback(callback_OnClickListener);
        }
        // Null-safe equality: the text is set again when exactly one side is null or both are
        // non-null and unequal.
        if ((tagText_CharSequence != null ? !tagText_CharSequence.equals(that.tagText_CharSequence) : that.tagText_CharSequence != null)) {
          castedView.setTagText(tagText_CharSequence);
        }
  }

  @Override
  public final void handlePreBind(final View view, final int position) {
        TagViewV2 castedView= (TagViewV2)view;
        // Throws if a prop was changed after addTo, because the diff and hash were taken from the
        // state at add time.
        validateStateHasNotChangedSinceAdded(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void handlePostBind(final int position, final View view) {
        TagViewV2 castedView= (TagViewV2)view;
        validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
  }

  @Override
  public final void unbind(final View view) {
        TagViewV2 castedView= (TagViewV2)view;
        // Clears the listener so a recycled view keeps no reference to this model's callback. The
        // text is left as it is.
        castedView.setCallback(null);
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    // No layout resource exists. buildView creates the view in code instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount) {
    // Always takes the full span count, so the tag fills a whole grid row.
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
    if (!(o instanceof TagViewV2Model_)) {
        return false;
    }
    if (!super.equals(o)) {
        return false;
    }
    TagViewV2Model_ that= (TagViewV2Model_)o;
    if (tagText_CharSequence != null ? !tagText_CharSequence.equals(that.tagText_CharSequence) : that.tagText_CharSequence != null) {
        return false;
    }
    // Listeners compare by null-ness only, matching the rule in bind and the 1-or-0 term in
    // hashCode.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
        return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31^4: seeds the hash as if four always-null fields had been mixed in.
    int result= super.hashCode() * 923521;
    result = 31 * result + (tagText_CharSequence != null ? tagText_CharSequence.hashCode() : 0);
    // Adds 1 or 0 rather than the listener's own hash, so equal models always hash equally.
    result = 31 * result + (callback_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "TagViewV2Model_{"+
        "tagText_CharSequence=" + tagText_CharSequence +
        ", callback_OnClickListener=" + callback_OnClickListener +
        "}" + super.toString();
  }
}
