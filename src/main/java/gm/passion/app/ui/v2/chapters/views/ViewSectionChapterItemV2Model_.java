package gm.passion.app.ui.v2.chapters.views;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for a section row with a title and cover; it never gives the view a click listener.
 */
public final class ViewSectionChapterItemV2Model_ extends EpoxyModel implements GeneratedModel {
    public String title_String = null;
    public String cover_String = null;

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController epoxyController) {
        epoxyController.addInternal(this);
        addWithDebugValidation(epoxyController);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public View buildView(ViewGroup parent) {
        ViewSectionChapterItemV2 viewSectionChapterItemV2 = new ViewSectionChapterItemV2(parent.getContext());
        // Width MATCH_PARENT (-1), height WRAP_CONTENT (-2).
        viewSectionChapterItemV2.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return viewSectionChapterItemV2;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ViewSectionChapterItemV2Model_)) {
            return false;
        }
        if (super.equals(obj)) {
            ViewSectionChapterItemV2Model_ viewSectionChapterItemV2Model_ = (ViewSectionChapterItemV2Model_) obj;
            if (this.title_String == null ? viewSectionChapterItemV2Model_.title_String != null : !this.title_String.equals(viewSectionChapterItemV2Model_.title_String)) {
                return false;
            }
            // Apart from the base fields, only title and cover decide equality.
            return this.cover_String == null ? viewSectionChapterItemV2Model_.cover_String == null : this.cover_String.equals(viewSectionChapterItemV2Model_.cover_String);
        }
        return false;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(int i, View view) {
        validateStateHasNotChangedSinceAdded(i, "The model was changed during the bind call.");
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(View view, int i) {
        // Throws if a field changed after the model was added to the controller and before
        // binding.
        validateStateHasNotChangedSinceAdded(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        int hashCode = ((super.hashCode() * 28629151) + (this.title_String != null ? this.title_String.hashCode() : 0)) * 31;
        // No listener term, since this model never holds one.
        return (hashCode + (this.cover_String != null ? this.cover_String.hashCode() : 0)) * 31;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getSpanSize(int totalSpanCount) {
        // Takes every column, so in a grid the section spans the full width.
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        // The listener is always reported as null because every bind path clears it.
        return "ViewSectionChapterItemV2Model_{title_String=" + this.title_String + ", cover_String=" + this.cover_String + ", callback_OnClickListener=null}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(View view) {
        ((ViewSectionChapterItemV2) view).setCallback(null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(View view) {
        ViewSectionChapterItemV2 viewSectionChapterItemV2 = (ViewSectionChapterItemV2) view;
        viewSectionChapterItemV2.setCover(this.cover_String);
        viewSectionChapterItemV2.setTitle(this.title_String);
        // The listener is always cleared, so a recycled view cannot keep a handler set by another
        // model.
        viewSectionChapterItemV2.setCallback(null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(EpoxyModel epoxyModel, View view) {
        ViewSectionChapterItemV2 viewSectionChapterItemV2 = (ViewSectionChapterItemV2) view;
        // A model of another class may have left a listener on the view, so this path clears it
        // along with setting cover and title.
        if (!(epoxyModel instanceof ViewSectionChapterItemV2Model_)) {
            viewSectionChapterItemV2.setCover(this.cover_String);
            viewSectionChapterItemV2.setTitle(this.title_String);
            viewSectionChapterItemV2.setCallback(null);
            return;
        }
        // Same class: the listener is already null from that model's bind, so only cover and title
        // are compared and updated.
        ViewSectionChapterItemV2Model_ viewSectionChapterItemV2Model_ = (ViewSectionChapterItemV2Model_) epoxyModel;
        if (this.cover_String == null ? viewSectionChapterItemV2Model_.cover_String != null : !this.cover_String.equals(viewSectionChapterItemV2Model_.cover_String)) {
            viewSectionChapterItemV2.setCover(this.cover_String);
        }
        if (this.title_String == null ? viewSectionChapterItemV2Model_.title_String != null : !this.title_String.equals(viewSectionChapterItemV2Model_.title_String)) {
            viewSectionChapterItemV2.setTitle(this.title_String);
        }
    }
}
