package gm.passion.app.ui.v2.main.views;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;

/**
 * Epoxy model for a full-width SectionNavHeaderV2View with header text and a click listener.
 */
public final class SectionNavHeaderV2ViewModel_
    extends EpoxyModel
    implements GeneratedModel {
  /**
   * Final and created here, so it is never null. The null checks in bind and equals always take
   * the equals branch.
   */
  public final StringAttributeData headerText_StringAttributeData = new StringAttributeData();

  public View.OnClickListener callback_OnClickListener = null;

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
    SectionNavHeaderV2View v = new SectionNavHeaderV2View(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(View itemView) {
    SectionNavHeaderV2View view = (SectionNavHeaderV2View) itemView;
    view.setCallback(callback_OnClickListener);
    // The text is resolved with the view's context on every full bind, so resource-backed text
    // follows that context.
    view.setHeaderText(headerText_StringAttributeData.toString(view.getContext()));
  }

  @Override
  public void bind(EpoxyModel previouslyBoundModel, View itemView) {
    SectionNavHeaderV2View view = (SectionNavHeaderV2View) itemView;
    if (!(previouslyBoundModel instanceof SectionNavHeaderV2ViewModel_)) {
      view.setCallback(callback_OnClickListener);
      view.setHeaderText(headerText_StringAttributeData.toString(view.getContext()));
      return;
    }
    SectionNavHeaderV2ViewModel_ that = (SectionNavHeaderV2ViewModel_) previouslyBoundModel;
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      view.setCallback(callback_OnClickListener);
    }
    // Compares the attribute data itself rather than resolved strings, and resolves the text again
    // only when that data differs.
    if (headerText_StringAttributeData != null ? !headerText_StringAttributeData.equals(that.headerText_StringAttributeData) : that.headerText_StringAttributeData != null) {
      view.setHeaderText(headerText_StringAttributeData.toString(view.getContext()));
    }
  }

  @Override
  public void unbind(View itemView) {
    SectionNavHeaderV2View view = (SectionNavHeaderV2View) itemView;
    // Clears the listener so a recycled view stops calling this model's callback.
    view.setCallback(null);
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
    if (!(o instanceof SectionNavHeaderV2ViewModel_)) return false;
    if(!super.equals(o)) return false;
    SectionNavHeaderV2ViewModel_ that = (SectionNavHeaderV2ViewModel_) o;
    if (headerText_StringAttributeData != null ? !headerText_StringAttributeData.equals(that.headerText_StringAttributeData) : that.headerText_StringAttributeData != null) {
      return false;
    }
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5; listeners only count by presence
    int result = super.hashCode() * 28629151;
    // Result is base*31^6 + header hash*31, plus 1 when a callback is set.
    result = result + (headerText_StringAttributeData != null ? headerText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (callback_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SectionNavHeaderV2ViewModel_{" +
        "headerText_StringAttributeData=" + headerText_StringAttributeData +
        ", callback_OnClickListener=" + callback_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // Views come only from buildView, so any request for a layout resource fails here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
