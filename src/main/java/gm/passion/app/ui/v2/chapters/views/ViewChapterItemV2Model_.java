package gm.passion.app.ui.v2.chapters.views;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import gm.passion.app.models.InAppTheme;

/**
 * Epoxy model for one chapter row. Every field may be null and is passed to the view as is.
 */
public final class ViewChapterItemV2Model_ extends EpoxyModel implements GeneratedModel {
    public Boolean selectedChapter_Boolean = null;
    public String title_String = null;
    public String date_String = null;
    public String number_String = null;
    public Boolean locked_Boolean = null;
    public InAppTheme theme_InAppTheme = null;
    public View.OnClickListener callback_OnClickListener = null;

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController epoxyController) {
        epoxyController.addInternal(this);
        addWithDebugValidation(epoxyController);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(View view) {
        bind((ViewChapterItemV2) view);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public View buildView(ViewGroup parent) {
        ViewChapterItemV2 viewChapterItemV2 = new ViewChapterItemV2(parent.getContext());
        // Width MATCH_PARENT (-1), height WRAP_CONTENT (-2).
        viewChapterItemV2.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return viewChapterItemV2;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ViewChapterItemV2Model_)) {
            return false;
        }
        if (super.equals(obj)) {
            ViewChapterItemV2Model_ viewChapterItemV2Model_ = (ViewChapterItemV2Model_) obj;
            if (this.selectedChapter_Boolean == null ? viewChapterItemV2Model_.selectedChapter_Boolean != null : !this.selectedChapter_Boolean.equals(viewChapterItemV2Model_.selectedChapter_Boolean)) {
                return false;
            }
            if (this.title_String == null ? viewChapterItemV2Model_.title_String != null : !this.title_String.equals(viewChapterItemV2Model_.title_String)) {
                return false;
            }
            if (this.date_String == null ? viewChapterItemV2Model_.date_String != null : !this.date_String.equals(viewChapterItemV2Model_.date_String)) {
                return false;
            }
            if (this.number_String == null ? viewChapterItemV2Model_.number_String != null : !this.number_String.equals(viewChapterItemV2Model_.number_String)) {
                return false;
            }
            if (this.locked_Boolean == null ? viewChapterItemV2Model_.locked_Boolean != null : !this.locked_Boolean.equals(viewChapterItemV2Model_.locked_Boolean)) {
                return false;
            }
            if (this.theme_InAppTheme == null ? viewChapterItemV2Model_.theme_InAppTheme != null : !this.theme_InAppTheme.equals(viewChapterItemV2Model_.theme_InAppTheme)) {
                return false;
            }
            // The listener compares by presence only, so a new listener instance alone does not
            // make two models differ.
            return (this.callback_OnClickListener == null) == (viewChapterItemV2Model_.callback_OnClickListener == null);
        }
        return false;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getDefaultLayout() {
        // The view is created in code by buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(int i, View view) {
        // Throws if a field changed while binding; a model must not be mutated once added to a
        // controller.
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
        int i = (hashCode + (this.date_String != null ? this.date_String.hashCode() : 0)) * 31;
        int i2 = (i + (this.number_String != null ? this.number_String.hashCode() : 0)) * 31;
        int i3 = (i2 + (this.locked_Boolean != null ? this.locked_Boolean.hashCode() : 0)) * 31;
        int i4 = (i3 + (this.theme_InAppTheme != null ? this.theme_InAppTheme.hashCode() : 0)) * 31;
        // The listener adds only 0 or 1, matching equals, which checks only whether a listener is
        // set.
        return ((i4 + (this.selectedChapter_Boolean != null ? this.selectedChapter_Boolean.hashCode() : 0)) * 31) + (this.callback_OnClickListener == null ? 0 : 1);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getSpanSize(int totalSpanCount) {
        // Takes every column, so in a grid the row spans the full width.
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        return "ViewChapterItemV2Model_{title_String=" + this.title_String + ", date_String=" + this.date_String + ", number_String=" + this.number_String + ", locked_Boolean=" + this.locked_Boolean + ", theme_InAppTheme=" + this.theme_InAppTheme + ", selectedChapter_Boolean=" + this.selectedChapter_Boolean + ", callback_OnClickListener=" + this.callback_OnClickListener + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(View view) {
        ((ViewChapterItemV2) view).setCallback(null);
    }

    /**
     * Full bind: every setter runs, with nulls passed through.
     */
    public void bind(ViewChapterItemV2 viewChapterItemV2) {
        viewChapterItemV2.setTheme(this.theme_InAppTheme);
        viewChapterItemV2.setTitle(this.title_String);
        viewChapterItemV2.setDate(this.date_String);
        viewChapterItemV2.setSelectedChapter(this.selectedChapter_Boolean);
        viewChapterItemV2.setCallback(this.callback_OnClickListener);
        viewChapterItemV2.setNumber(this.number_String);
        viewChapterItemV2.setLocked(this.locked_Boolean);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(EpoxyModel epoxyModel, View view) {
        ViewChapterItemV2 viewChapterItemV2 = (ViewChapterItemV2) view;
        if (!(epoxyModel instanceof ViewChapterItemV2Model_)) {
            bind(viewChapterItemV2);
            return;
        }
        ViewChapterItemV2Model_ viewChapterItemV2Model_ = (ViewChapterItemV2Model_) epoxyModel;
        if (this.theme_InAppTheme == null ? viewChapterItemV2Model_.theme_InAppTheme != null : !this.theme_InAppTheme.equals(viewChapterItemV2Model_.theme_InAppTheme)) {
            viewChapterItemV2.setTheme(this.theme_InAppTheme);
        }
        if (this.title_String == null ? viewChapterItemV2Model_.title_String != null : !this.title_String.equals(viewChapterItemV2Model_.title_String)) {
            viewChapterItemV2.setTitle(this.title_String);
        }
        if (this.date_String == null ? viewChapterItemV2Model_.date_String != null : !this.date_String.equals(viewChapterItemV2Model_.date_String)) {
            viewChapterItemV2.setDate(this.date_String);
        }
        if (this.selectedChapter_Boolean == null ? viewChapterItemV2Model_.selectedChapter_Boolean != null : !this.selectedChapter_Boolean.equals(viewChapterItemV2Model_.selectedChapter_Boolean)) {
            viewChapterItemV2.setSelectedChapter(this.selectedChapter_Boolean);
        }
        // Runs only when the listener goes between set and unset; one non-null listener replacing
        // another leaves the view's earlier listener in place.
        if ((this.callback_OnClickListener == null) != (viewChapterItemV2Model_.callback_OnClickListener == null)) {
            viewChapterItemV2.setCallback(this.callback_OnClickListener);
        }
        if (this.number_String == null ? viewChapterItemV2Model_.number_String != null : !this.number_String.equals(viewChapterItemV2Model_.number_String)) {
            viewChapterItemV2.setNumber(this.number_String);
        }
        Boolean bool = this.locked_Boolean;
        Boolean bool2 = viewChapterItemV2Model_.locked_Boolean;
        if (bool == null ? bool2 != null : !bool.equals(bool2)) {
            viewChapterItemV2.setLocked(this.locked_Boolean);
        }
    }
}
