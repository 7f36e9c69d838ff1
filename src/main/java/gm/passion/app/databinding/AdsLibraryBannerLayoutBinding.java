/*
 * Inflates ads_library_banner_layout and wraps its root LinearLayout; no child views are looked
 * up, so bind cannot fail on a missing view, only on a root of another type.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gm.passion.app.R;

/**
 * Binding for ads_library_banner_layout.xml: the library banner that leads to the rewards tab
 */
public final class AdsLibraryBannerLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public AdsLibraryBannerLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static AdsLibraryBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates against the parent for its layout params, then attaches only when asked;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.ads_library_banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsLibraryBannerLayoutBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a LinearLayout.
        return new AdsLibraryBannerLayoutBinding((LinearLayout) rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
