/*
 * Holds typed references to the views of more than one layout in a single class, and the int
 * variant records which layout was bound. The fr_subscription11 layout arrives through inflate and
 * bind as variant 0. The three-subscription onboarding layout arrives through
 * inflateThreeSubsOnboarding and bindThreeSubsOnboarding as variant 2. Each bind walks a fixed id
 * list, throws on the first id it cannot find, and passes the found views by position to the
 * matching constructor. Several fields are declared as View, ViewGroup or Object because they hold
 * a different widget type in each variant, so callers must check variant before casting them.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import gm.passion.app.ui.rewards.views.DailyRewardView2;
import gm.passion.app.ui.v2.views.CustomSnappingCarousel;

public final class FrSubscription11Binding implements ViewBinding {
    // Identifies which of the layouts sharing this class is bound; getRoot depends on it.
    public final int variant;
    /**
     * Variants 1 and 2 return this field from getRoot. bindThreeSubsOnboarding puts the inflated
     * root here rather than a looked-up child.
     */
    public final LinearLayout vgBenefit1;
    /**
     * Typed Object because it takes a MaterialButton in variants 0 and 2 and a
     * LibraryScreenPlaceholderBinding, which is a binding and not a view, in variant 1.
     */
    public final Object btAction;
    /**
     * In variant 0 this is the ScrollView root that getRoot returns. In variant 2, as
     * bindThreeSubsOnboarding fills it, it holds the vThreeSubsOnboardingHandle view instead.
     */
    public final View rootView;
    public final ImageView ivClose;
    public final TextView tvCancelAnytime;
    public final TextView tvHeader;
    public final TextView tvPrice;
    /**
     * Declared as View because it holds a TextView in variants 0 and 2 and a DailyRewardView2 in
     * variant 1. The View fields below likewise change widget type with variant: ivReduceTimer is
     * an ImageView, TextView or FrameLayout, and progressBar3 is a ProgressBar, TextView or
     * DailyRewardView2.
     */
    public final View tvSubHeader;
    public final View ivReduceTimer;
    public final View progressBar3;
    public final View vgBenefit4;
    public final View vgBenefit5;
    public final View vgBenefit6;
    /**
     * Holds a LinearLayout in variants 0 and 2 and a DailyRewardView2 in variant 1.
     */
    public final ViewGroup vgBenefit2;
    public final ViewGroup vgBenefit3;

    /**
     * Constructor for the three-subscription onboarding layout, with variant fixed at 2.
     * bindThreeSubsOnboarding calls it with the inflated LinearLayout root as vgBenefit1 and the
     * handle view as rootView.
     */
    public FrSubscription11Binding(LinearLayout vgBenefit1, MaterialButton btAction, View rootView, ImageView ivClose,
            TextView tvCancelAnytime, TextView tvHeader, TextView tvPrice, TextView tvSubHeader, TextView ivReduceTimer,
            TextView progressBar3, TextView vgBenefit4, TextView vgBenefit5, TextView vgBenefit6,
            LinearLayout vgBenefit2, LinearLayout vgBenefit3) {
        variant = 2;
        this.vgBenefit1 = vgBenefit1;
        this.btAction = btAction;
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvCancelAnytime = tvCancelAnytime;
        this.tvHeader = tvHeader;
        this.tvPrice = tvPrice;
        this.tvSubHeader = tvSubHeader;
        this.ivReduceTimer = ivReduceTimer;
        this.progressBar3 = progressBar3;
        this.vgBenefit4 = vgBenefit4;
        this.vgBenefit5 = vgBenefit5;
        this.vgBenefit6 = vgBenefit6;
        this.vgBenefit2 = vgBenefit2;
        this.vgBenefit3 = vgBenefit3;
    }

    @Override
    public final View getRoot() {
        // Variant 0 returns the ScrollView root. Variants 1 and 2 fall to default and return
        // vgBenefit1, which for variant 2 from bindThreeSubsOnboarding is the inflated root.
        switch (variant) {
            case 0:
                return (ScrollView) rootView;
            default:
                return vgBenefit1;
        }
    }

    /**
     * Constructor for fr_subscription11 (variant 0). Its parameters run in the same alphabetical
     * id order as bind's ids array, after the ScrollView root.
     */
    public FrSubscription11Binding(ScrollView rootView, MaterialButton btAction, ImageView ivClose,
            ImageView ivReduceTimer, ProgressBar progressBar3, TextView tvCancelAnytime,
            TextView tvHeader, TextView tvPrice, TextView tvSubHeader, LinearLayout vgBenefit1,
            LinearLayout vgBenefit2, LinearLayout vgBenefit3, LinearLayout vgBenefit4,
            LinearLayout vgBenefit5, LinearLayout vgBenefit6) {
        variant = 0;
        this.rootView = rootView;
        this.btAction = btAction;
        this.ivClose = ivClose;
        this.ivReduceTimer = ivReduceTimer;
        this.progressBar3 = progressBar3;
        this.tvCancelAnytime = tvCancelAnytime;
        this.tvHeader = tvHeader;
        this.tvPrice = tvPrice;
        this.tvSubHeader = tvSubHeader;
        this.vgBenefit1 = vgBenefit1;
        this.vgBenefit2 = vgBenefit2;
        this.vgBenefit3 = vgBenefit3;
        this.vgBenefit4 = vgBenefit4;
        this.vgBenefit5 = vgBenefit5;
        this.vgBenefit6 = vgBenefit6;
    }

    /**
     * Variant 1 constructor. Here rootView is a CustomSnappingCarousel and btAction is a nested
     * binding, but getRoot returns vgBenefit1 for this variant, not rootView.
     */
    public FrSubscription11Binding(LinearLayout vgBenefit1, CustomSnappingCarousel rootView,
            LibraryScreenPlaceholderBinding btAction, FrameLayout ivReduceTimer, ImageView ivClose,
            DailyRewardView2 progressBar3, DailyRewardView2 tvSubHeader, DailyRewardView2 vgBenefit2,
            DailyRewardView2 vgBenefit3, DailyRewardView2 vgBenefit4, DailyRewardView2 vgBenefit5,
            DailyRewardView2 vgBenefit6, TextView tvCancelAnytime, TextView tvHeader, TextView tvPrice) {
        variant = 1;
        this.vgBenefit1 = vgBenefit1;
        this.rootView = rootView;
        this.btAction = btAction;
        this.ivReduceTimer = ivReduceTimer;
        this.ivClose = ivClose;
        this.progressBar3 = progressBar3;
        this.tvSubHeader = tvSubHeader;
        this.vgBenefit2 = vgBenefit2;
        this.vgBenefit3 = vgBenefit3;
        this.vgBenefit4 = vgBenefit4;
        this.vgBenefit5 = vgBenefit5;
        this.vgBenefit6 = vgBenefit6;
        this.tvCancelAnytime = tvCancelAnytime;
        this.tvHeader = tvHeader;
        this.tvPrice = tvPrice;
    }

    /** Inflates fr_subscription11.xml, the one-plan paywall's layout (variant 0). */
    public static FrSubscription11Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false lets the inflater build layout params from
        // parent without adding the view. The explicit addView then attaches it only when asked,
        // so parent must be non-null if attachToParent is true.
        View root = inflater.inflate(gm.passion.app.R.layout.fr_subscription11, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrSubscription11Binding bind(View rootView) {
        // Each index here fixes the cast below. views[0] is btAction, views[3] is progressBar3,
        // and views[8] to views[13] are vgBenefit1 to vgBenefit6. Adding an id in the middle
        // shifts every later index in the constructor call.
        int[] ids = {gm.passion.app.R.id.btAction, gm.passion.app.R.id.ivClose, gm.passion.app.R.id.ivReduceTimer, gm.passion.app.R.id.progressBar3, gm.passion.app.R.id.tvCancelAnytime, gm.passion.app.R.id.tvHeader, gm.passion.app.R.id.tvPrice, gm.passion.app.R.id.tvSubHeader, gm.passion.app.R.id.vgBenefit1, gm.passion.app.R.id.vgBenefit2, gm.passion.app.R.id.vgBenefit3, gm.passion.app.R.id.vgBenefit4, gm.passion.app.R.id.vgBenefit5, gm.passion.app.R.id.vgBenefit6};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Only a null result is checked here. A view of the wrong widget type passes this step
            // and fails later with ClassCastException at its cast.
            views[i] = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing view is named in the exception.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The root must be a ScrollView, or this cast throws ClassCastException before any binding
        // is returned.
        return new FrSubscription11Binding((ScrollView) rootView, (MaterialButton) views[0], (ImageView) views[1], (ImageView) views[2], (ProgressBar) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7], (LinearLayout) views[8], (LinearLayout) views[9], (LinearLayout) views[10], (LinearLayout) views[11], (LinearLayout) views[12], (LinearLayout) views[13]);
    }

    /** Inflates layout_three_subs_onboarding.xml, the three-subscription onboarding's layout (variant 2). */
    public static FrSubscription11Binding inflateThreeSubsOnboarding(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(gm.passion.app.R.layout.layout_three_subs_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindThreeSubsOnboarding(root);
    }

    public static FrSubscription11Binding bindThreeSubsOnboarding(View rootView) {
        // Unlike bind, index 1 is vThreeSubsOnboardingHandle, and the ids follow the variant 2
        // constructor's order. For example, views[7] is ivReduceTimer, and views[12] and views[13]
        // are vgBenefit2 and vgBenefit3. vgBenefit1 has no lookup of its own.
        int[] ids = {gm.passion.app.R.id.btAction, gm.passion.app.R.id.vThreeSubsOnboardingHandle, gm.passion.app.R.id.ivClose, gm.passion.app.R.id.tvCancelAnytime, gm.passion.app.R.id.tvHeader, gm.passion.app.R.id.tvPrice, gm.passion.app.R.id.tvSubHeader, gm.passion.app.R.id.ivReduceTimer, gm.passion.app.R.id.progressBar3, gm.passion.app.R.id.vgBenefit4, gm.passion.app.R.id.vgBenefit5, gm.passion.app.R.id.vgBenefit6, gm.passion.app.R.id.vgBenefit2, gm.passion.app.R.id.vgBenefit3};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing view is named in the exception.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The root goes in as vgBenefit1 and the handle views[1] goes in uncast as rootView.
        // Because variant is 2, getRoot still hands back the inflated root through vgBenefit1.
        return new FrSubscription11Binding((LinearLayout) rootView, (MaterialButton) views[0], views[1], (ImageView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7], (TextView) views[8], (TextView) views[9], (TextView) views[10], (TextView) views[11], (LinearLayout) views[12], (LinearLayout) views[13]);
    }
}
