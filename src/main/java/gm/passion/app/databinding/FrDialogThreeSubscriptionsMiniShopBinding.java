package gm.passion.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import gm.passion.app.ui.purchases.mini_subscriptions.views.LayoutThreeSubsInfoView;
import gm.passion.app.ui.purchases.three_subs_mini_shop.views.ProductSubCardV3View;

/**
 * Binding for the three-subscription mini shop dialog. Its root is a FrameLayout, and getRoot
 * always returns that root.
 */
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
    /**
     * The three product cards are fixed fields, not a list. Showing a fourth product means adding
     * a field and a constructor parameter.
     */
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
     * This is a nested binding, not a view. Its views are reached through its own fields.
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
}
