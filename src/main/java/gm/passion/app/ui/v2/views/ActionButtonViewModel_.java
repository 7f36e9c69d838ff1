package gm.passion.app.ui.v2.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;

/**
 * Epoxy model for ActionButtonView. Diffing relies on equals, so a field that equals ignores never
 * triggers a rebind.
 */
public final class ActionButtonViewModel_ extends EpoxyModel implements GeneratedModel {
    public StringAttributeData buttonText_StringAttributeData;
    public View.OnClickListener callback_OnClickListener;

    public final void addTo(EpoxyController epoxyController) {
        epoxyController.addInternal(this);
        addWithDebugValidation(epoxyController);
    }

    public final void bind(View view) {
        ActionButtonView actionButtonView = (ActionButtonView) view;
        Context context = actionButtonView.getContext();
        // The button text must be set before binding, since toString is called on it directly.
        actionButtonView.setButtonText(this.buttonText_StringAttributeData.toString(context));
        actionButtonView.setCallback(this.callback_OnClickListener);
    }

    public final View buildView(ViewGroup viewGroup) {
        View actionButtonView = new ActionButtonView(viewGroup.getContext());
        // The view fills the parent's width and wraps its content's height (-1 is MATCH_PARENT, -2
        // is WRAP_CONTENT).
        actionButtonView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return actionButtonView;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ActionButtonViewModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ActionButtonViewModel_ actionButtonViewModel_ = (ActionButtonViewModel_) obj;
        StringAttributeData stringAttributeData = this.buttonText_StringAttributeData;
        if (stringAttributeData != null) {
            if (!stringAttributeData.equals(actionButtonViewModel_.buttonText_StringAttributeData)) {
                return false;
            }
        } else if (actionButtonViewModel_.buttonText_StringAttributeData != null) {
            return false;
        }
        // Listeners are compared only by presence, not identity.
        return (this.callback_OnClickListener == null) == (actionButtonViewModel_.callback_OnClickListener == null);
    }

    public final int getDefaultLayout() {
        // buildView creates the view in code, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public final int getSpanSize(int i) {
        // The model takes the whole span count, so the button always fills a full grid row.
        return i;
    }

    public final int getViewType() {
        return 0;
    }

    public final void handlePostBind(int i, View view) {
        validateStateHasNotChangedSinceAdded(i, "The model was changed during the bind call.");
    }

    public final void handlePreBind(View view, int i) {
        validateStateHasNotChangedSinceAdded(i, "The model was changed between being added to the controller and being bound.");
    }

    public final int hashCode() {
        int i = 0;
        // 28629151 is 31^5. A null text adds 0, and the listener adds 1 if it is set and 0 if it
        // is not.
        int hashCode = ((super.hashCode() * 28629151) + (this.buttonText_StringAttributeData != null ? this.buttonText_StringAttributeData.hashCode() : 0)) * 31;
        if (this.callback_OnClickListener != null) {
            i = 1;
        }
        return hashCode + i;
    }

    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ActionButtonViewModel_{buttonText_StringAttributeData=");
        stringBuilder.append(this.buttonText_StringAttributeData);
        stringBuilder.append(", callback_OnClickListener=");
        stringBuilder.append(this.callback_OnClickListener);
        stringBuilder.append("}");
        stringBuilder.append(super.toString());
        return stringBuilder.toString();
    }

    /**
     * The listener is cleared on recycle so the view holds no callback from this model.
     */
    public final void unbind(View view) {
        ((ActionButtonView) view).setCallback(null);
    }

    /**
     * This is the diff bind. If the previous model is another type, everything is bound; otherwise
     * only attributes that differ from the previous model reach the view.
     */
    public final void bind(EpoxyModel epoxyModel, View view) {
        ActionButtonView actionButtonView = (ActionButtonView) view;
        if (!(epoxyModel instanceof ActionButtonViewModel_)) {
            Context context = actionButtonView.getContext();
            actionButtonView.setButtonText(this.buttonText_StringAttributeData.toString(context));
            actionButtonView.setCallback(this.callback_OnClickListener);
            return;
        }
        ActionButtonViewModel_ actionButtonViewModel_ = (ActionButtonViewModel_) epoxyModel;
        StringAttributeData stringAttributeData = this.buttonText_StringAttributeData;
        StringAttributeData stringAttributeData2 = actionButtonViewModel_.buttonText_StringAttributeData;
        if (stringAttributeData != null) {
            if (!stringAttributeData.equals(stringAttributeData2)) {
                actionButtonView.setButtonText(stringAttributeData.toString(actionButtonView.getContext()));
            }
        } else if (stringAttributeData2 != null) {
            actionButtonView.setButtonText(stringAttributeData.toString(actionButtonView.getContext()));
        }
        View.OnClickListener callback = this.callback_OnClickListener;
        // Only presence is compared, so a non-null listener replacing another non-null listener is
        // not pushed to the view.
        if ((callback == null) != (actionButtonViewModel_.callback_OnClickListener == null)) {
            actionButtonView.setCallback(callback);
        }
    }
}
