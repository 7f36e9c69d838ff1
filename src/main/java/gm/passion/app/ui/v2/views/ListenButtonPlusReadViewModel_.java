package gm.passion.app.ui.v2.views;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for ListenButtonPlusReadView with two click listeners, each compared only by whether
 * it is set.
 */
public final class ListenButtonPlusReadViewModel_ extends EpoxyModel implements GeneratedModel {
    public View.OnClickListener listenCallback_OnClickListener;
    public View.OnClickListener readCallback_OnClickListener;

    public final void addTo(EpoxyController epoxyController) {
        epoxyController.addInternal(this);
        addWithDebugValidation(epoxyController);
    }

    public final void bind(View view) {
        ListenButtonPlusReadView listenButtonPlusReadView = (ListenButtonPlusReadView) view;
        // The read listener is set before the listen listener in both bind paths.
        listenButtonPlusReadView.setReadCallback(this.readCallback_OnClickListener);
        listenButtonPlusReadView.setListenCallback(this.listenCallback_OnClickListener);
    }

    public final View buildView(ViewGroup viewGroup) {
        View listenButtonPlusReadView = new ListenButtonPlusReadView(viewGroup.getContext());
        // The view fills the parent's width and wraps its content's height.
        listenButtonPlusReadView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return listenButtonPlusReadView;
    }

    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ListenButtonPlusReadViewModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ListenButtonPlusReadViewModel_ listenButtonPlusReadViewModel_ = (ListenButtonPlusReadViewModel_) obj;
        // Different non-null listeners count as equal, so swapping one listener does not make the
        // models differ.
        if ((this.listenCallback_OnClickListener == null) != (listenButtonPlusReadViewModel_.listenCallback_OnClickListener == null)) {
            return false;
        }
        if ((this.readCallback_OnClickListener == null) == (listenButtonPlusReadViewModel_.readCallback_OnClickListener == null)) {
            z = true;
        }
        return z;
    }

    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public final int getSpanSize(int i) {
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
        int hashCode = super.hashCode() * 28629151;
        int i2 = 1;
        // 28629151 is 31^5. Each listener adds 1 when it is set, so with both set the result is
        // (h*31^5+1)*31+1.
        int hashCode2 = (hashCode + (this.listenCallback_OnClickListener != null ? 1 : 0)) * 31;
        if (this.readCallback_OnClickListener == null) {
            i2 = 0;
        }
        return hashCode2 + i2;
    }

    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ListenButtonPlusReadViewModel_{listenCallback_OnClickListener=");
        stringBuilder.append(this.listenCallback_OnClickListener);
        stringBuilder.append(", readCallback_OnClickListener=");
        stringBuilder.append(this.readCallback_OnClickListener);
        stringBuilder.append("}");
        stringBuilder.append(super.toString());
        return stringBuilder.toString();
    }

    /**
     * Both listeners are cleared on recycle so the view keeps no callback from this model.
     */
    public final void unbind(View view) {
        ListenButtonPlusReadView listenButtonPlusReadView = (ListenButtonPlusReadView) view;
        listenButtonPlusReadView.setListenCallback(null);
        listenButtonPlusReadView.setReadCallback(null);
    }

    public final void bind(EpoxyModel epoxyModel, View view) {
        ListenButtonPlusReadView listenButtonPlusReadView = (ListenButtonPlusReadView) view;
        // If the previous model is another type, everything is bound; otherwise each listener is
        // pushed only when its presence changed.
        if (!(epoxyModel instanceof ListenButtonPlusReadViewModel_)) {
            listenButtonPlusReadView.setReadCallback(this.readCallback_OnClickListener);
            listenButtonPlusReadView.setListenCallback(this.listenCallback_OnClickListener);
            return;
        }
        ListenButtonPlusReadViewModel_ listenButtonPlusReadViewModel_ = (ListenButtonPlusReadViewModel_) epoxyModel;
        if ((this.readCallback_OnClickListener == null) != (listenButtonPlusReadViewModel_.readCallback_OnClickListener == null)) {
            listenButtonPlusReadView.setReadCallback(this.readCallback_OnClickListener);
        }
        if ((this.listenCallback_OnClickListener == null) != (listenButtonPlusReadViewModel_.listenCallback_OnClickListener == null)) {
            listenButtonPlusReadView.setListenCallback(this.listenCallback_OnClickListener);
        }
    }
}
