package gm.passion.app.ui.v2.views;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for AdsLibraryBanner with a single click listener, which is compared only by whether
 * it is set.
 */
public final class AdsLibraryBannerModel_ extends EpoxyModel implements GeneratedModel {
    public View.OnClickListener callback_OnClickListener;

    public final void addTo(EpoxyController epoxyController) {
        epoxyController.addInternal(this);
        addWithDebugValidation(epoxyController);
    }

    public final void bind(View view) {
        ((AdsLibraryBanner) view).setCallback(this.callback_OnClickListener);
    }

    public final View buildView(ViewGroup viewGroup) {
        View adsLibraryBanner = new AdsLibraryBanner(viewGroup.getContext());
        // The view fills the parent's width and wraps its content's height.
        adsLibraryBanner.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return adsLibraryBanner;
    }

    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdsLibraryBannerModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AdsLibraryBannerModel_ adsLibraryBannerModel_ = (AdsLibraryBannerModel_) obj;
        // Two models with different non-null listeners count as equal, so the diff skips rebinding
        // them.
        if ((this.callback_OnClickListener == null) == (adsLibraryBannerModel_.callback_OnClickListener == null)) {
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
        int i = 1;
        // 28629151 is 31^5. The listener adds 1 when it is set and 0 when it is null.
        int hashCode = super.hashCode() * 28629151;
        if (this.callback_OnClickListener == null) {
            i = 0;
        }
        return hashCode + i;
    }

    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AdsLibraryBannerModel_{callback_OnClickListener=");
        stringBuilder.append(this.callback_OnClickListener);
        stringBuilder.append("}");
        stringBuilder.append(super.toString());
        return stringBuilder.toString();
    }

    /**
     * The listener is cleared on recycle so the view holds no callback from this model.
     */
    public final void unbind(View view) {
        ((AdsLibraryBanner) view).setCallback(null);
    }

    public final void bind(EpoxyModel epoxyModel, View view) {
        AdsLibraryBanner adsLibraryBanner = (AdsLibraryBanner) view;
        // For the same model type, the listener is pushed only when its presence changed; any
        // other previous model gets a full bind.
        if (epoxyModel instanceof AdsLibraryBannerModel_) {
            AdsLibraryBannerModel_ adsLibraryBannerModel_ = (AdsLibraryBannerModel_) epoxyModel;
            boolean z = true;
            if ((this.callback_OnClickListener == null) == (adsLibraryBannerModel_.callback_OnClickListener == null)) {
                z = false;
            }
            if (z) {
                adsLibraryBanner.setCallback(this.callback_OnClickListener);
                return;
            }
            return;
        }
        adsLibraryBanner.setCallback(this.callback_OnClickListener);
    }
}
