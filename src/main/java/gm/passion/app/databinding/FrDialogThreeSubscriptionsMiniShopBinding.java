/*
 * Binds the views of the three-subscription mini shop dialog. inflate creates the layout, and bind
 * looks up seventeen ids under a given root, throwing a NullPointerException that names the first
 * one missing. Fifteen of the found views go straight into fields; the last two are wrapped in a
 * nested LayoutThreeSubBenefitsBinding. Because bind accepts any root, it can also wrap a view
 * tree inflated elsewhere, provided that root is a FrameLayout.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gm.passion.app.R;

import gm.passion.app.ui.purchases.mini_subscriptions.views.LayoutThreeSubsInfoView;
import gm.passion.app.ui.purchases.three_subs_mini_shop.views.ProductSubCardV3View;

public final class FrDialogThreeSubscriptionsMiniShopBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View emptyArea;
    @NonNull
    public final LayoutThreeSubsInfoView infoView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final View lockOverlay;
    @NonNull
    public final ProgressBar pbPurchase;
    @NonNull
    public final ProductSubCardV3View product1;
    @NonNull
    public final ProductSubCardV3View product2;
    @NonNull
    public final ProductSubCardV3View product3;
    @NonNull
    public final TextView tvLastChanceTimer;
    @NonNull
    public final TextView tvPrivacyPolicy;
    @NonNull
    public final TextView tvSubscriptionTerms;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTos;
    @NonNull
    public final TextView tvViewAll;
    @NonNull
    public final ConstraintLayout vgSubscriptionBanner;
    /**
     * This nested binding is built inside bind from the views found under vgThreeSubsBenefits and
     * tvBenefit3, rather than being found by id itself.
     */
    @NonNull
    public final LayoutThreeSubBenefitsBinding vgThreeSubsBenefits;

    public FrDialogThreeSubscriptionsMiniShopBinding(@NonNull FrameLayout rootView,
            @NonNull View emptyArea, @NonNull LayoutThreeSubsInfoView infoView,
            @NonNull ImageView ivClose, @NonNull View lockOverlay, @NonNull ProgressBar pbPurchase,
            @NonNull ProductSubCardV3View product1, @NonNull ProductSubCardV3View product2,
            @NonNull ProductSubCardV3View product3, @NonNull TextView tvLastChanceTimer,
            @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvSubscriptionTerms,
            @NonNull TextView tvTitle, @NonNull TextView tvTos, @NonNull TextView tvViewAll,
            @NonNull ConstraintLayout vgSubscriptionBanner,
            @NonNull LayoutThreeSubBenefitsBinding vgThreeSubsBenefits) {
        this.rootView = rootView;
        this.emptyArea = emptyArea;
        this.infoView = infoView;
        this.ivClose = ivClose;
        this.lockOverlay = lockOverlay;
        this.pbPurchase = pbPurchase;
        this.product1 = product1;
        this.product2 = product2;
        this.product3 = product3;
        this.tvLastChanceTimer = tvLastChanceTimer;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvSubscriptionTerms = tvSubscriptionTerms;
        this.tvTitle = tvTitle;
        this.tvTos = tvTos;
        this.tvViewAll = tvViewAll;
        this.vgSubscriptionBanner = vgSubscriptionBanner;
        this.vgThreeSubsBenefits = vgThreeSubsBenefits;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** Inflates fr_dialog_three_subscriptions_mini_shop.xml. */
    @NonNull
    public static FrDialogThreeSubscriptionsMiniShopBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so root is the layout itself and not parent. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fr_dialog_three_subscriptions_mini_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every id is checked before any cast or construction, so either a full binding is returned or
     * nothing is. The casts then assume that each id's view has the type its position expects, and
     * throw ClassCastException otherwise.
     */
    @NonNull
    public static FrDialogThreeSubscriptionsMiniShopBinding bind(@NonNull View rootView) {
        // Positions 0 to 14 feed the constructor parameters in order, while 15 and 16 feed only
        // the nested binding; keep this array and the indices below in step.
        int[] ids = {R.id.emptyArea, R.id.infoView, R.id.ivClose, R.id.lockOverlay, R.id.pbPurchase, R.id.product1,
                R.id.product2, R.id.product3, R.id.tvLastChanceTimer, R.id.tvPrivacyPolicy, R.id.tvSubscriptionTerms,
                R.id.tvTitle, R.id.tvTos, R.id.tvViewAll, R.id.vgSubscriptionBanner, R.id.vgThreeSubsBenefits, R.id.tvBenefit3};
        View[] views = new View[ids.length];
        // For example, if tvTos (index 12) is absent, the loop stops at i = 12 and the ids after
        // it are never looked up.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing view is named in the exception.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // tvBenefit3 is searched from the dialog root rather than from inside the benefits
        // LinearLayout, so it only has to exist somewhere beneath rootView.
        LayoutThreeSubBenefitsBinding benefits =
                new LayoutThreeSubBenefitsBinding((LinearLayout) views[15], (TextView) views[16], 0);
        // rootView is cast to FrameLayout, so bind fails with ClassCastException for any other
        // root type, even after all lookups succeed.
        return new FrDialogThreeSubscriptionsMiniShopBinding((FrameLayout) rootView, views[0],
                (LayoutThreeSubsInfoView) views[1], (ImageView) views[2], views[3], (ProgressBar) views[4],
                (ProductSubCardV3View) views[5], (ProductSubCardV3View) views[6], (ProductSubCardV3View) views[7],
                (TextView) views[8], (TextView) views[9], (TextView) views[10], (TextView) views[11],
                (TextView) views[12], (TextView) views[13], (ConstraintLayout) views[14], benefits);
    }
}
