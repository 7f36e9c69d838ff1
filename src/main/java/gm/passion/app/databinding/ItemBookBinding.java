/*
 * Binds the views of item layouts that share this class, with classId saying which variant an
 * instance holds. The general constructor takes classId from its caller and requires a
 * ConstraintLayout root. The classId 1 constructor also has a ConstraintLayout root, while the
 * classId 2 constructor puts a FrameLayout in rootView. getRoot returns rootView as a
 * ConstraintLayout except for classId 2, where it returns the LinearLayout in vgPremiumOverlay
 * instead.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemBookBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class the instance stands for.
    public final int classId;
    public final View vgPremiumOverlay;
    /**
     * Typed as ViewGroup because the classId 2 variant stores a FrameLayout here while the others
     * store a ConstraintLayout.
     */
    public final ViewGroup rootView;
    public final View ivCover;
    public final View tvName;
    public final TextView tvAuthor;
    public final View tvDescription;
    public final View tvGenre;

    public ItemBookBinding(ConstraintLayout rootView, View ivCover, TextView tvAuthor, View tvDescription, View tvGenre,
            View tvName, ViewGroup vgPremiumOverlay, int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvAuthor = tvAuthor;
        this.tvDescription = tvDescription;
        this.tvGenre = tvGenre;
        this.tvName = tvName;
        this.vgPremiumOverlay = vgPremiumOverlay;
    }

    /**
     * All branches cast the same way, so on a classId 2 instance this throws ClassCastException,
     * since rootView is a FrameLayout there.
     */
    public final ConstraintLayout getConstraintLayoutRoot() {
        int classId = this.classId;
        ViewGroup rootView = this.rootView;
        switch (classId) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * In classId 2, vgPremiumOverlay holds the LinearLayout that getRoot returns, and tvName holds
     * an ImageView.
     */
    public ItemBookBinding(LinearLayout vgPremiumOverlay, FrameLayout rootView, FrameLayout ivCover, ImageView tvName,
            TextView tvAuthor, TextView tvDescription, TextView tvGenre) {
        this.classId = 2;
        this.vgPremiumOverlay = vgPremiumOverlay;
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvAuthor = tvAuthor;
        this.tvDescription = tvDescription;
        this.tvGenre = tvGenre;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Example: classId 2 yields vgPremiumOverlay as a LinearLayout, while classId 0, 1 or any
        // other value goes through getConstraintLayoutRoot.
        switch (classId) {
            case 0:
                return getConstraintLayoutRoot();
            case 1:
                return getConstraintLayoutRoot();
            case 2:
                return (LinearLayout) vgPremiumOverlay;
            default:
                return getConstraintLayoutRoot();
        }
    }

    /**
     * In classId 1, both tvName and vgPremiumOverlay hold ImageViews, and tvGenre holds a
     * FrameLayout.
     */
    public ItemBookBinding(ConstraintLayout rootView, FrameLayout ivCover, FrameLayout tvGenre, ImageView tvName,
            ImageView vgPremiumOverlay, TextView tvAuthor, TextView tvDescription) {
        this.classId = 1;
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvGenre = tvGenre;
        this.tvName = tvName;
        this.vgPremiumOverlay = vgPremiumOverlay;
        this.tvAuthor = tvAuthor;
        this.tvDescription = tvDescription;
    }
}
